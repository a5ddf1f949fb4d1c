/*
 * Calls the clients that Custompage306676 attaches to its WebView, reaching them through the
 * WebView's shadow, and checks their effect on the page. While a page loads, the refresh item
 * turns into a progress bar, even across a menu rebuild. A download leaves as a view intent, and a
 * location request is refused at once.
 */
package com.pridevel.karate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.webkit.GeolocationPermissions;
import android.webkit.WebView;
import android.widget.ProgressBar;

import com.actionbarsherlock.view.MenuItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class WebClientsTest {
    /**
     * These fields are built again for each test, so every test starts from a newly created page.
     */
    private final Custompage306676 page = Robolectric.setupActivity(Custompage306676.class);
    private final WebView webView = (WebView) page.findViewById(R.id.webView1);

    private MenuItem refreshItem() {
        // refreshItem is a private field of the page, so it is read by reflection.
        return ReflectionHelpers.getField(page, "refreshItem");
    }

    @Test
    public void refreshShowsTheProgressWhileThePageLoads() {
        String url = page.getString(R.string.Custompage306676_webview_content);
        // The registered client is called by hand, as the WebView would call it when a load
        // starts; the favicon is passed as null.
        shadowOf(webView).getWebViewClient().onPageStarted(webView, url, null);
        assertTrue(refreshItem().getActionView() instanceof ProgressBar);

        MenuItem before = refreshItem();
        // Rebuilding the options menu replaces the refresh item, so the progress view must show
        // again on the new item.
        page.supportInvalidateOptionsMenu();
        // Lets the queued menu rebuild run before the item is read again.
        ShadowLooper.idleMainLooper();
        assertNotSame(before, refreshItem());
        assertTrue(refreshItem().getActionView() instanceof ProgressBar);

        shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
        // Once the load finishes, the item's action view is cleared back to null.
        assertNull(refreshItem().getActionView());
    }

    @Test
    public void downloadHandsTheUrlToTheSystem() {
        // Any URL works here, because the listener only wraps it in an intent and never fetches
        // it.
        String url = "https://example.com/belt-grades.pdf";
        shadowOf(webView).getDownloadListener()
            .onDownloadStart(url, "agent", "attachment", "application/pdf", 1024);
        Intent started = shadowOf(page).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals(Uri.parse(url), started.getData());
    }

    @Test
    public void geolocationRequestIsRefusedAtOnce() {
        // A one-slot array lets the anonymous callback store its answer where the test can read
        // it.
        final Boolean[] answer = new Boolean[1];
        shadowOf(webView).getWebChromeClient().onGeolocationPermissionsShowPrompt("https://example.com",
            new GeolocationPermissions.Callback() {
                @Override
                public void invoke(String origin, boolean allow, boolean retain) {
                    answer[0] = allow;
                }
            });
        // The answer is already recorded when the prompt method returns, and it is false because
        // this page's geolocation flag is off.
        assertFalse(answer[0]);
    }
}
