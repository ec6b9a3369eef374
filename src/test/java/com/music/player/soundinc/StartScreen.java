/*
 * Prints one screen's title, loaded page and menu items, picking the screen from the screen system
 * property and an optional page extra; when no screen matches it prints a hint and passes.
 */
package com.music.player.soundinc;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts one screen as the launcher does and prints what it shows:
 * mvn -B test -Dtest=StartScreen -Dscreen=Website374666 [-Dpage=/index.html]
 */
@RunWith(RobolectricTestRunner.class)
public class StartScreen {

	@Test
	public void start() throws Exception {
		String screen = System.getProperty("screen", "");
		Intent launch = null;
		for (Intent intent : Screens.launchIntents())
			if (intent.getComponent().getShortClassName().equals("." + screen))
				launch = intent;
		if (launch == null)
		{
			System.out.println(screen.isEmpty() ? "No screen named: add -Dscreen=Website374665 (or 374666, 374667, 374668)."
					: "The manifest lists no screen " + screen + ".");
			// Returning instead of failing keeps the run green when the property is missing or
			// wrong.
			return;
		}
		if (System.getProperty("page") != null)
			launch.putExtra(Screens.NAVIGATION_PAGE, System.getProperty("page"));
		SherlockActivity activity = Screens.launch(launch);
		System.out.println("Title: " + activity.getTitle());
		System.out.println("Page: " + shadowOf(Screens.webView(activity)).getLastLoadedUrl());
		Menu menu = Screens.optionsMenu(activity);
		for (int i = 0; i < menu.size(); i++)
			System.out.println("Menu item: " + menu.getItem(i).getTitle());
	}
}
