package com.music.player.soundinc;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands a link to a file to an app that can view it.
 */
class Website374667DownloadListener implements DownloadListener {

	private final Website374667 activity;

	Website374667DownloadListener(Website374667 activity) {
		this.activity = activity;
	}

	public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
		// Only the URL is used. The user agent, type and length are ignored when the viewer is
		// chosen.
		activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
	}
}
