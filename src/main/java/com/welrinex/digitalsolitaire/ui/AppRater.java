/*
 * Decides when to ask the player for a rating and shows that prompt. checkRatePrompt counts
 * launches and records the first-launch time in the private "apprater" preferences. Once both
 * thresholds are met it opens the dialog, unless "dontshowagain" is set. showRateDialog builds the
 * dialog in code and hands the same editor to the yes and no listeners, which set that flag and
 * commit it.
 */
package com.welrinex.digitalsolitaire.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welrinex.digitalsolitaire.free.R;
import com.welrinex.digitalsolitaire.scene2.ResourceManager;

public class AppRater {

	public static void checkRatePrompt(Context context) {
		final SharedPreferences prefs = context.getSharedPreferences("apprater", Context.MODE_PRIVATE);

		if (prefs.getBoolean("dontshowagain", false)) {
			return;
		}

		SharedPreferences.Editor editor = prefs.edit();
		// The stored count already includes this launch, so the fifth call is the first that can
		// show the dialog.
		long launch_count = prefs.getLong("launch_count", 0) + 1;
		editor.putLong("launch_count", launch_count);

		// Zero means no first launch is recorded yet, so the first call stores the current time
		// and the window counts from then.
		Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
		if (date_firstLaunch == 0) {
			date_firstLaunch = System.currentTimeMillis();
			editor.putLong("date_firstlaunch", date_firstLaunch);
		}

		// Wait at least 3 days before opening.
		if (launch_count >= 5) {
			// The window is 3*24*60*60*1000 = 259,200,000 ms, which fits in an int before it is
			// added to the long timestamp.
			if (System.currentTimeMillis() >= date_firstLaunch + (3 * 24 * 60 * 60 * 1000)) {
				showRateDialog(context, editor);
			}
		}
		// The dialog does not block, so the count and first-launch time are committed here before
		// any button is pressed.
		editor.commit();
	}

	public static void showRateDialog(
			final Context context,
			final SharedPreferences.Editor editor) {

		final Dialog dialog = new Dialog(context);
		String rate_text = ResourceManager.getInstance().activity.getString(R.string.rate_text);
		String rate_title = ResourceManager.getInstance().activity.getString(R.string.rate_title);
		String rate_yes = ResourceManager.getInstance().activity.getString(R.string.rate_yes);
		String rate_no =  ResourceManager.getInstance().activity.getString(R.string.rate_no);
		String rate_later =  ResourceManager.getInstance().activity.getString(R.string.rate_later);
		String MARKET_APP_ID = ResourceManager.getInstance().activity.getString(R.string.market_app_id);

		dialog.setTitle(rate_title);

		LinearLayout ll = new LinearLayout(context);
		ll.setOrientation(LinearLayout.VERTICAL);

		TextView tv = new TextView(context);
		tv.setText(rate_text);
		tv.setWidth(240);
		tv.setPadding(4, 0, 4, 10);
		ll.addView(tv);

		Button b1 = new Button(context);
		b1.setText(rate_yes);
				b1.setOnClickListener(new RateYesListener(editor, context, MARKET_APP_ID, dialog));
		ll.addView(b1);

		Button b2 = new Button(context);
		b2.setText(rate_later);
				// Later only dismisses, so once the thresholds are met the prompt shows on every
				// following check until yes or no is chosen.
				b2.setOnClickListener(new DismissListener(dialog));
		ll.addView(b2);

		Button b3 = new Button(context);
		b3.setText(rate_no);
				b3.setOnClickListener(new RateNoListener(editor, dialog));
		ll.addView(b3);

		dialog.setContentView(ll);
		dialog.show();
	}

}
