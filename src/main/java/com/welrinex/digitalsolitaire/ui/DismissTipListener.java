package com.welrinex.digitalsolitaire.ui;

import android.content.DialogInterface;

class DismissTipListener implements DialogInterface.OnClickListener {

	final TipDialogFragment dialog;

	DismissTipListener(TipDialogFragment dialog) {
		this.dialog = dialog;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		// This is the clicked DialogInterface parameter, which shadows the stored fragment field.
		dialog.cancel();
	}

}
