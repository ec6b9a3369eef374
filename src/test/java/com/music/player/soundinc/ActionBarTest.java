/*
 * Checks, for each screen the launcher can start, the shared menu, the About dialog, the bar's
 * style and its theme background, and that ThemeLoader and ActionBarHelper.updateStyle cope with
 * an unknown theme or a missing bar.
 */
package com.music.player.soundinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.Menu;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {

	@Test
	public void menuOffersRefreshAndAbout() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(launch);
			Menu menu = Screens.optionsMenu(activity);
			assertEquals("Refresh", menu.findItem(R.id.refresh).getTitle());
			assertEquals("About", menu.findItem(R.id.about).getTitle());

			// performIdentifierAction returns true only when the item was handled; exactly one
			// reload shows that refresh reached this screen's WebView.
			assertTrue(menu.performIdentifierAction(R.id.refresh, 0));
			assertEquals(1, shadowOf(Screens.webView(activity)).getReloadInvocations());

			assertTrue(menu.performIdentifierAction(R.id.about, 0));
			AlertDialog about = ShadowAlertDialog.getLatestAlertDialog();
			assertTrue(about.isShowing());
			// The title is app_name, the one DialogFactory gives its dialog.
			assertEquals(activity.getString(R.string.app_name), shadowOf(about).getTitle());
		}
	}

	@Test
	public void barHasTheAppStyleAndTheClassicBackground() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(launch);
			assertEquals(activity.getResources().getInteger(R.integer.action_bar_style), activity.getSupportActionBar().getDisplayOptions());
			// The style must equal the resource value exactly, so no flag is added or dropped; the
			// background is read from the bar's internal fields because the bar has no getter for
			// it.
			Object barContainer = ReflectionHelpers.getField(activity.getActionBar(), "mContainerView");
			ColorDrawable background = ReflectionHelpers.getField(barContainer, "mBackground");
			assertEquals(activity.getResources().getColor(R.color.actionbar_classic), background.getColor());
		}
	}

	@Test
	public void unknownThemeHasNoBackgroundAndAMissingBarIsLeftAlone() {
		assertNull(new ThemeLoader().load(RuntimeEnvironment.getApplication(), "unknown"));
		// Passes with no assertion as long as updateStyle does not throw on a null bar.
		ActionBarHelper.updateStyle(null, ActionBarHelper.getActionBarStyle(RuntimeEnvironment.getApplication()));
	}
}
