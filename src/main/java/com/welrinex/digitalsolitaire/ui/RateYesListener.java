/*
 * Click handler for the rate dialog's yes button: it stores dontshowagain, opens the store page
 * built from the market app id, then dismisses the dialog.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

final class RateYesListener implements View.OnClickListener {

	final SharedPreferences.Editor editor;
	final Context context;
	final String MARKET_APP_ID;
	final Dialog dialog;

	RateYesListener(SharedPreferences.Editor editor, Context context, String market_app_id, Dialog dialog) {
		this.editor = editor;
		this.context = context;
		MARKET_APP_ID = market_app_id;
		this.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		if (editor != null) {
			editor.putBoolean("dontshowagain", true);
			// The flag is committed before startActivity, so it stays saved even if no app handles
			// the market: scheme and the call throws.
			editor.commit();
		}
		context.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=" + MARKET_APP_ID)));
		dialog.dismiss();
	}
}
