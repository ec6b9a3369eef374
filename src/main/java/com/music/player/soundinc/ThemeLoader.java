package com.music.player.soundinc;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

/**
 * Gives the action-bar background of a named theme: the colour resource "actionbar_" + name.
 */
class ThemeLoader {

	// Returns null when the app has no colour for that theme.
	Drawable load(Context context, String name) {
		// For example, "classic" looks up actionbar_classic. getIdentifier gives 0 when no such
		// colour exists.
		int colorId = context.getResources().getIdentifier("actionbar_" + name, "color", context.getPackageName());
		if (colorId == 0)
			return null;
		return new ColorDrawable(context.getResources().getColor(colorId));
	}
}
