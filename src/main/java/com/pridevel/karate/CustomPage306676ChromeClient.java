/*
 * Answers a page's location request straight from the activity's enableGeolocation flag, without
 * showing any prompt.
 */
package com.pridevel.karate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of Custompage306676's pages with its enableGeolocation flag.
 */
public class CustomPage306676ChromeClient extends WebChromeClient {
    private final Custompage306676 activity;

    public CustomPage306676ChromeClient(Custompage306676 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // Passing false as the last argument means the answer is not retained, so every later
        // request is asked again.
        callback.invoke(origin, activity.enableGeolocation, false);
    }
}
