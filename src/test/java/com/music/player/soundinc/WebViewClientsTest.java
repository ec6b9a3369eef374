/*
 * Calls each screen's WebViewClient, DownloadListener and WebChromeClient by hand through the
 * WebView's shadow and checks what the screen does: progress on the refresh item, a view intent
 * for a download, and a geolocation answer taken from the screen's field.
 */
package com.music.player.soundinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MenuItem;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class WebViewClientsTest {

	@Test
	public void refreshItemShowsProgressWhileAPageLoads() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(launch);
			WebView webView = Screens.webView(activity);
			MenuItem refresh = Screens.optionsMenu(activity).findItem(R.id.refresh);
			// No page really loads, so the callbacks are called directly; start then finish must
			// put a ProgressBar on refresh and take it off again.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, Screens.defaultPage(activity), null);
			assertTrue(refresh.getActionView() instanceof ProgressBar);
			shadowOf(webView).getWebViewClient().onPageFinished(webView, Screens.defaultPage(activity));
			assertNull(refresh.getActionView());

			// A page that starts before the menu exists shows progress once the menu is made.
			ActivityController<? extends SherlockActivity> controller = Screens.build(launch).create();
			webView = Screens.webView(controller.get());
			// activity is still the earlier screen here; only its default page URL is used, which
			// is the same for this screen class.
			shadowOf(webView).getWebViewClient().onPageStarted(webView, Screens.defaultPage(activity), null);
			controller.start().postCreate(null).resume().visible();
			assertTrue(Screens.optionsMenu(controller.get()).findItem(R.id.refresh).getActionView() instanceof ProgressBar);
		}
	}

	@Test
	public void downloadIsHandedToAViewer() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(launch);
			shadowOf(Screens.webView(activity)).getDownloadListener()
					.onDownloadStart("http://localhost/song.mp3", "agent", "attachment", "audio/mpeg", 1000);
			// The next started intent carries the download URL unchanged as its data.
			Intent view = shadowOf(activity).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, view.getAction());
			assertEquals("http://localhost/song.mp3", view.getDataString());
		}
	}

	@Test
	public void geolocationIsGrantedOnlyWhenTheScreenEnablesIt() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			SherlockActivity activity = Screens.launch(launch);
			Answer answer = new Answer();
			shadowOf(Screens.webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", answer);
			// geolocationEnabled starts false, so the first prompt is refused.
			assertFalse(answer.allow);

			// Set by reflection on the screen's own class; the client reads the field afresh at
			// each prompt.
			activity.getClass().getDeclaredField("geolocationEnabled").setBoolean(activity, true);
			shadowOf(Screens.webView(activity)).getWebChromeClient().onGeolocationPermissionsShowPrompt("http://localhost", answer);
			assertTrue(answer.allow);
			// retain stays false, so the page is asked again next time.
			assertFalse(answer.retain);
		}
	}

	/**
	 * Records the last answer so the test can inspect what the client passed.
	 */
	private static class Answer implements GeolocationPermissions.Callback {
		boolean allow;
		boolean retain;

		public void invoke(String origin, boolean allow, boolean retain) {
			this.allow = allow;
			this.retain = retain;
		}
	}
}
