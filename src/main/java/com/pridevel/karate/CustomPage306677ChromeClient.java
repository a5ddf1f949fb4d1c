/*
 * Answers a page's location request straight from this activity's enableGeolocation flag, without
 * showing any prompt.
 */
package com.pridevel.karate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of Custompage306677's pages with its enableGeolocation flag.
 */
public class CustomPage306677ChromeClient extends WebChromeClient {
    private final Custompage306677 activity;

    public CustomPage306677ChromeClient(Custompage306677 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // With retain set to false, the WebView keeps no answer, so the flag is read again on each
        // later request.
        callback.invoke(origin, activity.enableGeolocation, false);
    }
}
