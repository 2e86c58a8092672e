/*
 * Click handler for the dialog's OK button; it cancels the dialog and writes nothing.
 */
package com.welrinex.digitalsolitaire.ui;

import android.content.DialogInterface;

class DismissTipListener implements DialogInterface.OnClickListener {

	final TipDialogFragment fragment;

	DismissTipListener(TipDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}

}
