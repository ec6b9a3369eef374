package com.music.player.soundinc;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the page's geolocation prompt with the screen's geolocationEnabled, never remembered.
 */
class Website374668ChromeClient extends WebChromeClient {

	private final Website374668 activity;

	Website374668ChromeClient(Website374668 activity) {
		this.activity = activity;
	}

	@Override
	public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
		// Retain is false, so every prompt asks again and reads geolocationEnabled as it is then.
		callback.invoke(origin, activity.geolocationEnabled, false);
	}
}
