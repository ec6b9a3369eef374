/*
 * Checks that the manifest lists four launcher screens and that each opens its bundled page,
 * chosen from the NAVIGATION_PAGE extra, the saved state or the default. It also checks that
 * recreating keeps the history and that Back walks it before finishing.
 */
package com.music.player.soundinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

	@Test
	public void eachScreenStartsFromTheLauncherOnItsBundledDefaultPage() throws Exception {
		List<Intent> launches = Screens.launchIntents();
		// Adding or removing a launcher screen in the manifest changes this count.
		assertEquals(4, launches.size());
		for (Intent launch : launches)
		{
			SherlockActivity activity = Screens.launch(launch);
			assertEquals(Screens.defaultPage(activity), shadowOf(Screens.webView(activity)).getLastLoadedUrl());
			// Opening the asset shows the default page really ships with the app, not only that
			// its URL was loaded.
			activity.getAssets().open(activity.getClass().getSimpleName() + "/index.html").close();
		}
	}

	@Test
	public void pageComesFromTheExtraOrSavedStateOrTheDefaultAndBackStepsThroughHistory() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(new Intent(launch).putExtra(Screens.NAVIGATION_PAGE, "/index.html#top"));
			String page = Screens.defaultPage(activity);
			assertEquals(page + "#top", shadowOf(Screens.webView(activity)).getLastLoadedUrl());

			activity = Screens.launch(new Intent(launch).putExtra(Screens.NAVIGATION_PAGE, ""));
			// An empty extra falls back to the default page.
			assertEquals(page, shadowOf(Screens.webView(activity)).getLastLoadedUrl());

			// The page history that the WebView keeps as the user follows a link.
			ActivityController<? extends SherlockActivity> controller = Screens.build(launch).setup();
			shadowOf(Screens.webView(controller.get())).pushEntryToHistory(page);
			shadowOf(Screens.webView(controller.get())).pushEntryToHistory(page + "#top");
			// The screen's views are saved for the rotation beside the WebView's pages.
			Bundle saved = new Bundle();
			controller.saveInstanceState(saved);
			assertTrue(saved.containsKey("android:viewHierarchyState"));
			// recreate saves and restores state as a rotation does, so the new WebView comes back
			// on the last history entry.
			controller.recreate();
			activity = controller.get();
			WebView restored = Screens.webView(activity);
			assertEquals(page + "#top", restored.getUrl());

			pressBack(activity);
			assertEquals(page, restored.getUrl());
			assertFalse(activity.isFinishing());
			pressBack(activity);
			// The first Back steps back in history; with none left the second finishes the screen.
			assertTrue(activity.isFinishing());
		}
	}

	private static void pressBack(SherlockActivity activity) {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}
}
