package com.welrinex.digitalsolitaire.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.welrinex.digitalsolitaire.free.R;

/**
 * The positive button of FullVersionDialog, which opens the full version's store page.
 */
class GoFullVersionListener implements DialogInterface.OnClickListener {
	/**
	 * The activity is reached through this fragment only when the button is clicked.
	 */
	final FullVersionDialog fragment;

	GoFullVersionListener(FullVersionDialog fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(DialogInterface dialog, int id) {
		Activity activity = fragment.getActivity();
		activity.startActivity(new Intent(Intent.ACTION_VIEW,
				Uri.parse("market://details?id=" + activity.getString(R.string.full_version_app_id))));
	}
}
