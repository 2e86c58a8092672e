/*
 * Click handler that only dismisses the given dialog; the rate dialog's later button uses it.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.Dialog;
import android.view.View;

final class DismissListener implements View.OnClickListener {

	final Dialog dialog;

	DismissListener(Dialog dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		dialog.dismiss();
	}
}
