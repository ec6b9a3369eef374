package com.music.player.soundinc;

import android.app.Activity;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * The app's open screens, held weakly so that a closed screen is not kept alive.
 */
final class ActivityTracker {

	/**
	 * Weak keys let a destroyed screen drop out with no unregister call; adding one twice keeps
	 * one entry.
	 */
	private static final Set<Activity> activities = Collections.newSetFromMap(new WeakHashMap<Activity, Boolean>());

	static void register(Activity activity) {
		activities.add(activity);
	}
}
