/*
 * Relays the WebView's page-start and page-finish callbacks to its screen, writing the screen's
 * fields and calling its progress methods; it keeps no state of its own.
 */
package com.music.player.soundinc;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the screen's page-load state: the refresh item shows progress while a page loads.
 */
class Website374666ViewClient extends WebViewClient {

	private final Website374666 activity;

	Website374666ViewClient(Website374666 activity) {
		this.activity = activity;
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		super.onPageStarted(view, url, favicon);
		activity.showProgressOnMenu = true;
		activity.showProgress();
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		// Nothing here resets pageLoaded, so it stays true across later loads.
		activity.pageLoaded = true;
		activity.showProgressOnMenu = false;
		activity.hideProgress();
	}
}
