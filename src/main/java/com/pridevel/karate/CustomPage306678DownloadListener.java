/*
 * Runs when this page's WebView hands over a download; only the URL is used, and the user agent,
 * disposition, type and length are ignored.
 */
package com.pridevel.karate;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

/**
 * Hands the downloads of Custompage306678's pages to the system.
 */
public class CustomPage306678DownloadListener implements DownloadListener {
    private final Custompage306678 activity;

    public CustomPage306678DownloadListener(Custompage306678 activity) {
        this.activity = activity;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition,
            String mimetype, long contentLength) {
        // The system picks an app for the view intent; if none can open the URL, startActivity
        // throws.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
