/*
 * Drives each screen by hand through create, start, resume, pause, stop and destroy and checks its
 * WebView at each step, ending with the WebView destroyed and taken out of contentLayout.
 */
package com.music.player.soundinc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.actionbarsherlock.app.SherlockActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LifecycleTest {

	@Test
	public void webViewFollowsTheScreenThroughResumePauseAndDestroy() throws Exception {
		for (Intent launch : Screens.launchIntents())
		{
			ActivityController<? extends SherlockActivity> controller = Screens.build(launch).create().start();
			WebView webView = Screens.webView(controller.get());
			ViewGroup contentLayout = (ViewGroup) controller.get().findViewById(R.id.contentLayout);
			// The WebView has not been resumed before the screen's own resume, so the resume seen
			// next comes from that step.
			assertFalse(shadowOf(webView).wasOnResumeCalled());
			controller.resume();
			assertTrue(shadowOf(webView).wasOnResumeCalled());
			controller.pause();
			assertTrue(shadowOf(webView).wasOnPauseCalled());

			controller.stop().destroy();
			assertTrue(shadowOf(webView).wasDestroyCalled());
			// The layout was looked up before destroy, so it can still show that the WebView was
			// removed from it.
			assertEquals(0, contentLayout.getChildCount());
		}
	}
}
