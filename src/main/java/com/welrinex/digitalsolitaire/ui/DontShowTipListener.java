/*
 * Click handler for the dont_show button: it records the choice under dontshowagain in the private
 * apptip preferences and then cancels the dialog.
 */
package com.welrinex.digitalsolitaire.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.welrinex.digitalsolitaire.scene2.ResourceManager;

class DontShowTipListener implements DialogInterface.OnClickListener {

	final TipDialogFragment fragment;

	DontShowTipListener(TipDialogFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		ResourceManager resources = ResourceManager.getInstance();
		SharedPreferences prefs = resources.activity.getSharedPreferences(
				"apptip", Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = prefs.edit();
		editor.putBoolean("dontshowagain", true);
		// commit writes synchronously and returns whether it succeeded; that result is not checked
		// here.
		editor.commit();
		dialog.cancel();
	}

}
