/*
 * Shows one page in an embedded WebView and keeps the WebView, cookie syncing and the shared
 * helper classes in step with the activity lifecycle. onCreate styles the action bar, configures
 * the WebView and its clients, then loads content from an intent extra, saved state or a string
 * resource, in that order of preference. The lifecycle and back handlers forward to
 * WebViewLifecycleHelper. The refresh menu item is kept in a field so that showProgress and
 * hideProgress can swap a spinner into it.
 */
package com.music.player.soundinc;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.CookieSyncManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class Website374665 extends SherlockActivity {
	
	/**
	 * Holds -1 until a style is chosen; onCreate fills it from ActionBarHelper only while it is
	 * still -1, and onStart reapplies it.
	 */
	int actionBarStyle = -1;
	private int savedIndex = -1;
	boolean pageLoaded = false;
	/**
	 * If set before the menu is built, onCreateOptionsMenu shows the spinner at once.
	 */
	boolean showProgressOnMenu = false;
	boolean geolocationEnabled = false;
	/**
	 * Drives four WebView settings together in onCreate: zoom controls, zoom support, overview
	 * mode and wide viewport.
	 */
	private boolean zoomEnabled = true;
    /**
     * Null until onCreateOptionsMenu runs, which is why showProgress and hideProgress check it.
     */
    private MenuItem refreshMenuItem;
	private static ThemeLoader themeLoader = new ThemeLoader();
    WebView webView;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.website374665);
		
		if (actionBarStyle == -1)
			actionBarStyle = ActionBarHelper.getActionBarStyle(this);
		
		ActionBar actionBar = this.getSupportActionBar();
		if (actionBar != null)
		{
			ActionBarHelper.setupActionBar(actionBar, false, themeLoader.load(this, "classic"));
			ActionBarHelper.applyStyle(this, actionBar, actionBarStyle);
		}
		
	    // CookieSyncManager.getInstance in onPause and onResume needs this instance to exist
	    // first.
	    CookieSyncManager.createInstance(this);
		webView = (WebView) this.findViewById(R.id.webView1);
		webView.setWebChromeClient(new Website374665ChromeClient(this));
		if (geolocationEnabled)
			webView.getSettings().setGeolocationEnabled(true);
		webView.setWebViewClient(new Website374665ViewClient(this));
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
		webView.getSettings().setLightTouchEnabled(true);
		webView.getSettings().setDatabaseEnabled(true);
		webView.getSettings().setDatabasePath("/data/data/" + this.getPackageName() + "/databases/");
		webView.getSettings().setDomStorageEnabled(true);
		// Plugin state is set only on platform levels above ECLAIR_MR1.
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1)
			webView.getSettings().setPluginState(WebSettings.PluginState.ON);
		webView.getSettings().setBuiltInZoomControls(zoomEnabled);
		webView.getSettings().setSupportZoom(zoomEnabled);
		webView.getSettings().setLoadWithOverviewMode(zoomEnabled);
    	webView.getSettings().setUseWideViewPort(zoomEnabled);
    	webView.setDownloadListener(new Website374665DownloadListener(this));
		String pageName = "";
		Intent startingIntent = getIntent();
		if (startingIntent != null)
			pageName = startingIntent.getStringExtra("com.music.player.soundinc.NAVIGATION_PAGE");
		if (pageName != null && !pageName.equals(""))
			webView.loadUrl("file:///android_asset/Website374665" + pageName);
		else if (savedInstanceState != null)
			webView.restoreState(savedInstanceState);		
		else
			webView.loadUrl(getString(R.string.Website374665_webview_content));
		WebViewLifecycleHelper.setupContent(this, (LinearLayout)findViewById(R.id.contentLayout), LayoutMode.NONE);
		ActivityTracker.register(this);
	}
	
	@Override
	protected void onPause() {

		// The helper hears of the pause before super.onPause, and the WebView pause and cookie
		// stop come after it.
		WebViewLifecycleHelper.onActivityPause(this);
        super.onPause();

        // Reflection lets this run on platform versions whose WebView has no public onPause;
        // there, the call is skipped.
        invokeWebViewMethod("onPause");
        
	CookieSyncManager.getInstance().stopSync();

    }

    @Override
    protected void onResume() {

        super.onResume();

        invokeWebViewMethod("onResume");
        
	CookieSyncManager.getInstance().startSync();
	WebViewLifecycleHelper.onActivityResume(this);

    }
    
    // Calls a no-argument WebView method by name, if this platform version has it.
    private void invokeWebViewMethod(String methodName) {
		if (webView != null)
		{
			try
			{
				// getMethod finds public methods only, including inherited ones; every lookup or
				// invoke failure is swallowed, so lifecycle callbacks never throw from here.
				Method m = WebView.class.getMethod(methodName);
				m.invoke(webView);
			}
			catch (NoSuchMethodException e)
			{

				// if the method does not exist simply ignore it.

			}
			catch (IllegalAccessException e)
			{
			}
			catch (InvocationTargetException e)
			{
			}
		}
    }
	
	@Override public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back first walks the WebView history; only with no page to return to does the key reach
		// the superclass.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
			webView.goBack();
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	@Override
    protected void onStart() {
        super.onStart();
        WebViewLifecycleHelper.onActivityStart(this);
        ActionBarHelper.updateStyle(getSupportActionBar(), actionBarStyle);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebViewLifecycleHelper.onActivityStop(this);
    }
	
	@Override
    protected void onDestroy() {
        WebViewLifecycleHelper.onActivityDestroy(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        WebViewLifecycleHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }
	
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
    	final MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
    	
    	ActionBarHelper.addMenuItems(inflater, menu);
    	this.refreshMenuItem = menu.findItem(R.id.refresh);
    	if (this.showProgressOnMenu)
    	{
    		this.showProgress();
    	}
        return super.onCreateOptionsMenu(menu);
    }
    
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
        // Refresh reloads and reports the item handled. Other items go first to ActionBarHelper
        // and then to the superclass, and false comes back only if neither takes them.
        case R.id.refresh:
        	if (webView != null)
        		webView.reload();
			break;
		default:
	        if (ActionBarHelper.handleMenuItem(this, item) || super.onOptionsItemSelected(item))
	        	return true;
	        else
	        {
	        	return false;
	        }		
        }
        return true;
    }
    
    /**
     * Puts an indeterminate progress layout in the refresh item's action view; hideProgress clears
     * it to show the plain item again.
     */
    protected final void showProgress()
    {
    	if (this.refreshMenuItem != null)
    		this.refreshMenuItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }
    
    protected final void hideProgress()
    {
    	if (this.refreshMenuItem != null)
    		this.refreshMenuItem.setActionView(null);
    }
    
    @Override protected Dialog onCreateDialog(int id) {
        Dialog dialog;
        switch (id) {
        // Only id 0 gets a custom dialog; other ids use the default, which returns null for
        // unknown ids.
        case 0:
            dialog = DialogFactory.createDialog(this);
            break;
        default:
            dialog = super.onCreateDialog(id);
            break;
        }
        return dialog;
    }
    
    @Override protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
    	// This is the Bundle that onCreate passes to restoreState when no navigation extra is
    	// present.
    	webView.saveState(outState);
	}
}
