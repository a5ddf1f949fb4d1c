/*
 * Forwards the WebView's load events to the activity. A load start sets showIndeterminateProgress
 * and shows the indicator, and a load finish clears the flag and hides the indicator.
 */
package com.pridevel.karate;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Drives the loading indicator of Custompage306678 while its WebView loads a page.
 */
public class CustomPage306678ViewClient extends WebViewClient {
    private final Custompage306678 activity;

    public CustomPage306678ViewClient(Custompage306678 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // Setting the flag before showProgress means it already reads true while the indicator
        // goes up.
        activity.showIndeterminateProgress = true;
        activity.showProgress();
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        activity.showIndeterminateProgress = false;
        activity.hideProgress();
    }
}
