/*
 * Dialog button handler that cancels the dialog it is called for; FullVersionDialog uses it as its
 * negative button.
 */
package com.welrinex.digitalsolitaire.ui;

import android.content.DialogInterface;

class CancelListener implements DialogInterface.OnClickListener {
	final FullVersionDialog fragment;

	CancelListener(FullVersionDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		dialog.cancel();
	}
}
