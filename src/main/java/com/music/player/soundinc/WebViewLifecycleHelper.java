package com.music.player.soundinc;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Follows each screen's lifecycle for the WebView in its content layout. Screens and layouts are
 * held weakly so that a closed screen is not kept alive.
 */
final class WebViewLifecycleHelper {

	/**
	 * The layout is held weakly too. A map value is held strongly, and a view holds its screen's
	 * context, which would keep the key alive.
	 */
	private static final Map<Activity, WeakReference<LinearLayout>> contentLayouts = new WeakHashMap<Activity, WeakReference<LinearLayout>>();

	// LayoutMode.NONE adds no view beside the page.
	static void setupContent(Activity activity, LinearLayout contentLayout, LayoutMode layoutMode) {
		// Calling again for the same screen replaces its layout.
		contentLayouts.put(activity, new WeakReference<LinearLayout>(contentLayout));
	}

	static void onActivityPause(Activity activity) {
		WebView webView = findWebView(activity);
		if (webView != null)
			webView.pauseTimers();
	}

	static void onActivityResume(Activity activity) {
		WebView webView = findWebView(activity);
		if (webView != null)
			webView.resumeTimers();
	}

	static void onActivityDestroy(Activity activity) {
		WebView webView = findWebView(activity);
		if (webView != null)
		{
			((LinearLayout) webView.getParent()).removeView(webView);
			webView.destroy();
		}
		// Removed so that a later call for this screen finds no destroyed WebView.
		contentLayouts.remove(activity);
	}

	static void onActivityStart(Activity activity) {
		// LayoutMode.NONE has no work on start.
	}

	static void onActivityStop(Activity activity) {
		// LayoutMode.NONE has no work on stop.
	}

	static void onActivityBackPressed(Activity activity) {
		// LayoutMode.NONE has no work on back.
	}

	private static WebView findWebView(Activity activity) {
		WeakReference<LinearLayout> reference = contentLayouts.get(activity);
		LinearLayout contentLayout = reference == null ? null : reference.get();
		if (contentLayout == null)
			return null;
		// Only direct children are searched, and the first WebView found wins.
		for (int i = 0; i < contentLayout.getChildCount(); i++)
		{
			View child = contentLayout.getChildAt(i);
			if (child instanceof WebView)
				return (WebView) child;
		}
		return null;
	}
}
