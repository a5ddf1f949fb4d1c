/*
 * Answers a page's location request straight from the activity's enableGeolocation flag, without
 * showing any prompt.
 */
package com.pridevel.karate;

import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;

/**
 * Answers the geolocation requests of Custompage306678's pages with its enableGeolocation flag.
 */
public class CustomPage306678ChromeClient extends WebChromeClient {
    private final Custompage306678 activity;

    public CustomPage306678ChromeClient(Custompage306678 activity) {
        this.activity = activity;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(String origin,
            GeolocationPermissions.Callback callback) {
        // The final false stops the WebView from remembering this answer, so the flag is consulted
        // on each request.
        callback.invoke(origin, activity.enableGeolocation, false);
    }
}
