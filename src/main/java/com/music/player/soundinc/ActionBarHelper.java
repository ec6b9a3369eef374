package com.music.player.soundinc;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

/**
 * The action bar and menu that every screen shares. A style is a set of ActionBar DISPLAY_* flags.
 */
final class ActionBarHelper {

	/**
	 * The style is read from an integer resource, and each screen's display options are expected
	 * to equal it.
	 */
	static int getActionBarStyle(Context context) {
		return context.getResources().getInteger(R.integer.action_bar_style);
	}

	/**
	 * A null background leaves the bar's own background in place.
	 */
	static void setupActionBar(ActionBar actionBar, boolean homeAsUp, Drawable background) {
		actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
		if (background != null)
			actionBar.setBackgroundDrawable(background);
	}

	static void applyStyle(Context context, ActionBar actionBar, int style) {
		updateStyle(actionBar, style);
	}

	// Screens pass getSupportActionBar() unchecked, so a missing bar is left alone.
	static void updateStyle(ActionBar actionBar, int style) {
		if (actionBar != null)
			actionBar.setDisplayOptions(style);
	}

	/**
	 * Inflates into the given menu, so items the screen has already added stay.
	 */
	static void addMenuItems(MenuInflater inflater, Menu menu) {
		inflater.inflate(R.menu.app_menu, menu);
	}

	// About opens dialog 0. Any other item is not the helper's own.
	static boolean handleMenuItem(Activity activity, MenuItem item) {
		// Returning false leaves the item for the calling screen to handle itself.
		if (item.getItemId() != R.id.about)
			return false;
		// Id 0 must match the id that the screen answers with the About dialog.
		activity.showDialog(0);
		return true;
	}
}
