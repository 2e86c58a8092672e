/*
 * Click handler for the rate dialog's no button: it sets dontshowagain through the shared editor
 * and commits it when the editor is non-null, then dismisses.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.view.View;

final class RateNoListener implements View.OnClickListener {

	final SharedPreferences.Editor editor;
	final Dialog dialog;

	RateNoListener(SharedPreferences.Editor editor, Dialog dialog) {
		this.editor = editor;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			editor.commit();
		}
		dialog.dismiss();
	}
}
