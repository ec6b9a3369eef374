package com.music.player.soundinc;

import static org.robolectric.util.ReflectionHelpers.ClassParameter.from;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.Menu;
import android.view.Window;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

/**
 * Starts the app's screens as the launcher does, and reaches what they show.
 */
final class Screens {

	static final String NAVIGATION_PAGE = "com.music.player.soundinc.NAVIGATION_PAGE";

	// The MAIN/LAUNCHER intent of each screen that the manifest lists.
	static List<Intent> launchIntents() {
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		List<Intent> intents = new ArrayList<Intent>();
		// The query is limited to this package, and each intent is a copy that names one screen.
		for (ResolveInfo info : RuntimeEnvironment.getApplication().getPackageManager()
				.queryIntentActivities(new Intent(main).setPackage(RuntimeEnvironment.getApplication().getPackageName()), 0))
			intents.add(new Intent(main).setClassName(info.activityInfo.packageName, info.activityInfo.name));
		return intents;
	}

	static ActivityController<? extends SherlockActivity> build(Intent intent) throws ClassNotFoundException {
		// The named class must be a SherlockActivity subclass, or asSubclass throws.
		return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(SherlockActivity.class), intent);
	}

	// Created, started, resumed and shown, with its options menu made by the window.
	static SherlockActivity launch(Intent intent) throws ClassNotFoundException {
		// setup() runs create, start, postCreate, resume and visible in that order.
		return build(intent).setup().get();
	}

	static String defaultPage(SherlockActivity activity) {
		return "file:///android_asset/" + activity.getClass().getSimpleName() + "/index.html";
	}

	static WebView webView(SherlockActivity activity) {
		return (WebView) activity.findViewById(R.id.webView1);
	}

	// The options menu that the window created for the action bar.
	static Menu optionsMenu(SherlockActivity activity) {
		// This reads the window's private panel state and its menu field, so both names must match
		// the platform the tests run on.
		Object panel = ReflectionHelpers.callInstanceMethod(activity.getWindow(), "getPanelState",
				from(int.class, Window.FEATURE_OPTIONS_PANEL), from(boolean.class, false));
		return ReflectionHelpers.getField(panel, "menu");
	}
}
