/*
 * Shows web content in a WebView inside an ActionBarSherlock activity. onCreate builds the layout
 * and action bar and configures the WebView. It then loads an asset page named by an intent extra,
 * else the state saved by onSaveInstanceState, else a default URL resource. Lifecycle callbacks
 * forward to WebActivityHelper and pause or resume the WebView and cookie syncing. The refresh
 * menu item reloads the page and also hosts the progress indicator.
 */
package com.pridevel.karate;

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

/**
 * This activity manages the display of the content provided from a URL or
 * a local HTML file found in the app's assets.
 */
public class Custompage306676 extends SherlockActivity {
    /** The WebView component managed by this activity. */
    WebView webView;

    /** ThemeHelper instance that provides required information. */
    private static ThemeHelper themeHelper = new ThemeHelper();

    /** Specifies the opted-in navigation mode. */
    int navigationMode = -1;

    private int NO_TAB = -1;

    boolean firstLoad = true;

    /** Keeps the reference to the refresh button. */
    private MenuItem refreshItem;

    /** Indicates whether the layout will have a progress indication. */
    boolean showIndeterminateProgress = false;

    /** Flag to indicate whether the device geolocation will be enabled. */
    boolean enableGeolocation = false;

    /** Flag to indicate whether the zooming feature will be enabled. */
    private boolean enableZoom = true;

    /**
     * Used to invoke some WebView methods that only available for certain API
     * levels.
     * @param methodName method name
     */
    private void callWebViewMethod(String methodName) {
        // webView is only assigned in onCreate, so a call made before then does nothing.
        if (webView == null) return;
        try {
            // On a platform whose WebView lacks this public no-argument method,
            // NoSuchMethodException is thrown and caught, so the call becomes a no-op; errors
            // raised inside the invoked method are caught the same way.
            Method method = WebView.class.getMethod(methodName);
            method.invoke(webView);
        } catch (NoSuchMethodException
            | IllegalAccessException
            | InvocationTargetException e) {
        }
    }

    /**
     * Show indefinite progress animation.
     */
    protected final void showProgress() {
        // refreshItem is set only in onCreateOptionsMenu, so until the menu exists this has no
        // effect.
        if (refreshItem != null)
            refreshItem.setActionView(R.layout.actionbar_indeterminate_progress);
    }

    /**
     * Hide indefinite progress animation.
     */
    protected final void hideProgress() {
        if (refreshItem != null)
            refreshItem.setActionView(null);
    }

    @Override
    public void onBackPressed() {
        // The helper is told first because super.onBackPressed may finish the activity.
        WebActivityHelper.onActivityBackPressed(this);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the findViewById calls below, which would otherwise return null.
        super.setContentView(R.layout.custompage306676);

        if (navigationMode == -1) {
            navigationMode = ActionBarHelper.getNavigationMode(this);
        }
        ActionBar actionBar = getSupportActionBar();
        // getSupportActionBar returns null when the theme has no action bar, and styling and
        // navigation setup are then skipped.
        if (actionBar != null) {
            ActionBarHelper.applyStyle(actionBar, false, themeHelper.getStyle(this, "classic"));
            ActionBarHelper.setupNavigation(this, actionBar, navigationMode);
        }
        // Used to keep cookies in sync.
        CookieSyncManager.createInstance(this);
        webView = (WebView) findViewById(R.id.webView1);
        webView.setWebChromeClient(new CustomPage306676ChromeClient(this));

        if (enableGeolocation) {
            webView.getSettings().setGeolocationEnabled(true);
        }
        webView.setWebViewClient(new CustomPage306676ViewClient(this));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setLightTouchEnabled(true);
        webView.getSettings().setDatabaseEnabled(true);
        // Built from the package name, so a package name of com.pridevel.karate gives
        // /data/data/com.pridevel.karate/databases/.
        webView.getSettings().setDatabasePath("/data/data/"
            + getPackageName() + "/databases/");
        webView.getSettings().setDomStorageEnabled(true);

        // setPluginState exists from API level 8, hence later than ECLAIR_MR1 (7).
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.ECLAIR_MR1) {
            webView.getSettings().setPluginState(WebSettings.PluginState.ON);
        }
        // While enableZoom is true, the page gets zoom controls and a wide viewport that is shown
        // zoomed out to fit.
        webView.getSettings().setBuiltInZoomControls(enableZoom);
        webView.getSettings().setSupportZoom(enableZoom);
        webView.getSettings().setLoadWithOverviewMode(enableZoom);
        webView.getSettings().setUseWideViewPort(enableZoom);

        webView.setDownloadListener(new CustomPage306676DownloadListener(this));

        // getStringExtra yields null when the extra is absent, hence the null check below.
        String navigationPage = "";
        Intent intent = getIntent();
        if (intent != null) {
            navigationPage = intent.getStringExtra("com.pridevel.karate.NAVIGATION_PAGE");
        }

        if (navigationPage != null && !navigationPage.equals("")) {
            webView.loadUrl("file:///android_asset/"
                + "Custompage306676" + navigationPage);
        } else if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState);
        } else {
            webView.loadUrl(getString(R.string.Custompage306676_webview_content));
        }

        WebActivityHelper.setupLayout(this,
            (LinearLayout) findViewById(R.id.contentLayout),
            LayoutMode.NONE);

        ActivityInitializer.initialize(this);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        // Only dialog id 0 is built here; every other id goes to the default handling.
        switch (id) {
            case 0:
               return DialogFactory.createDialog(this);
            default:
                return super.onCreateDialog(id);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.webview_options_menu, menu);
        ActionBarHelper.setupMenu(inflater, menu);

        // If the inflated menu lacks this id, refreshItem stays null and the progress methods do
        // nothing.
        refreshItem = menu.findItem(R.id.refresh);
        if (showIndeterminateProgress) {
            showProgress();
        }

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        WebActivityHelper.onActivityDestroy(this);
        super.onDestroy();
    }

    /**
     * Event handler for the hardware keys.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the activity's own back handling runs only when the
        // WebView has no page to go back to.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Refresh reports handled; any other item reports false only when neither ActionBarHelper
        // nor the superclass handles it.
        boolean result = true;
        switch (item.getItemId()) {
            case R.id.refresh:
                if (webView != null) {
                    webView.reload();
                }
                break;
            default:
                if (!(ActionBarHelper.handleMenuItem(this, item)
                        || super.onOptionsItemSelected(item))) {
                    result = false;
                }
        }
        return result;
    }

    @Override
    protected void onPause() {
        WebActivityHelper.onActivityPause(this);
        super.onPause();
        callWebViewMethod("onPause");

        // getInstance depends on the createInstance call in onCreate, which runs before any pause.
        CookieSyncManager.getInstance().stopSync();
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Follows onPause in reverse order: the superclass, then the WebView, cookie syncing, and
        // finally the helper.
        callWebViewMethod("onResume");

        CookieSyncManager.getInstance().startSync();
        WebActivityHelper.onActivityResume(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate hands this bundle back to restoreState when no page extra is given.
        webView.saveState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        WebActivityHelper.onActivityStart(this);
        // Reapplies the navigation mode chosen in onCreate whenever the activity becomes visible.
        ActionBarHelper.restoreNavigation(getSupportActionBar(), navigationMode);
    }

    @Override
    protected void onStop() {
        super.onStop();
        WebActivityHelper.onActivityStop(this);
    }

}
