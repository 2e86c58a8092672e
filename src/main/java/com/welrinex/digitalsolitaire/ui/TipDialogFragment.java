/*
 * Alert dialog that shows the message set through setMessageResId, with a dont_show button wired
 * to DontShowTipListener and an OK button wired to DismissTipListener.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.os.Bundle;

import com.welrinex.digitalsolitaire.free.R;

public class TipDialogFragment extends DialogFragment {

	/**
	 * Must be set before the dialog is created; a null value throws when it is unboxed for
	 * setMessage(int).
	 */
	private Integer messageResId;

	public void setMessageResId(Integer messageResId) {
		this.messageResId = messageResId;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setMessage(messageResId)
				.setNegativeButton(R.string.dont_show,
						new DontShowTipListener(this))
				.setPositiveButton(R.string.ok_button,
						new DismissTipListener(this));
		return builder.create();
	}
}
