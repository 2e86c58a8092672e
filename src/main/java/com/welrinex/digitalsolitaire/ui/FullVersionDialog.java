/*
 * Dialog fragment that builds an alert showing a chosen message, with a full-version button and a
 * cancel button.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.welrinex.digitalsolitaire.free.R;

public class FullVersionDialog extends DialogFragment {
	private Integer messageId;

	public void setMessageId(Integer messageId) {
		this.messageId = messageId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// Use the Builder class for convenient dialog construction
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		// setMessageId must be called before the dialog is created, because the Integer is unboxed
		// as the message's string resource id.
		builder.setMessage(messageId)
				.setPositiveButton(R.string.go_full_version, new GoFullVersionListener(this))
				.setNegativeButton(R.string.cancel, new CancelListener(this));
		// Create the AlertDialog object and return it
		return builder.create();
	}
}
