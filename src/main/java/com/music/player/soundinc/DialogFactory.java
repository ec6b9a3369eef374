package com.music.player.soundinc;

import android.app.Activity;
import android.app.AlertDialog;

/**
 * Builds the About dialog that each screen shows as dialog 0.
 */
final class DialogFactory {

	static AlertDialog createDialog(Activity activity) {
		// A null OK listener just closes the dialog. The title is the app name, which the tests
		// check.
		return new AlertDialog.Builder(activity)
				.setTitle(R.string.app_name)
				.setMessage(R.string.about_text)
				.setPositiveButton(android.R.string.ok, null)
				.create();
	}
}
