/*
 * Runs the pages under Robolectric and reads their WebViews through shadows. The tests check what
 * each page loads and how the NAVIGATION_PAGE extra changes that. They also check how refresh,
 * back, recreation, pause and resume, and the web settings reach the WebView. The launcher page is
 * found through the package manager, as the system finds it, and its action bar colour is read
 * from the framework's container view.
 */
package com.pridevel.karate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class PageTest {
    /**
     * The application context reads the expected strings and colours from the same resources that
     * the pages use.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Every page's WebView has the id webView1, so this one lookup serves all three page classes.
     */
    private static ShadowWebView webViewOf(Activity page) {
        return shadowOf((WebView) page.findViewById(R.id.webView1));
    }

    @Test
    public void launcherPageLoadsItsContentUnderTheClassicActionBar() throws Exception {
        // launch starts whichever activity the manifest marks as the launcher, so this test checks
        // the manifest as well as the page.
        Activity page = StartApp.launch();

        assertTrue(page instanceof Custompage306676);
        assertEquals(context.getString(R.string.Custompage306676_webview_content),
            webViewOf(page).getLastLoadedUrl());
        // The action bar container is a framework view, so it is found by its system id name and
        // not by an app resource.
        Object container = page.getWindow().getDecorView().findViewById(
            Resources.getSystem().getIdentifier("action_bar_container", "id", "android"));
        // The container's private background field is read by reflection to get the ColorDrawable
        // set on the bar.
        ColorDrawable background = ReflectionHelpers.getField(container, "mBackground");
        // ColorDrawable.getColor returns the int the drawable was made with, so it is compared
        // directly with the colour resource's value.
        assertEquals(context.getColor(R.color.classic), background.getColor());
    }

    @Test
    public void eachPageLoadsItsOwnContent() {
        // Each of the other two pages loads index.html from an asset folder named after its class.
        assertEquals("file:///android_asset/Custompage306677/index.html",
            webViewOf(Robolectric.setupActivity(Custompage306677.class)).getLastLoadedUrl());
        assertEquals("file:///android_asset/Custompage306678/index.html",
            webViewOf(Robolectric.setupActivity(Custompage306678.class)).getLastLoadedUrl());
    }

    @Test
    public void navigationPageExtraOpensASubPageAndAnEmptyOneTheDefault() {
        Intent intent = new Intent(context, Custompage306677.class)
            .putExtra("com.pridevel.karate.NAVIGATION_PAGE", "/index.html");
        assertEquals("file:///android_asset/Custompage306677/index.html", webViewOf(
            Robolectric.buildActivity(Custompage306677.class, intent).setup().get())
            .getLastLoadedUrl());

        // An empty extra is treated as absent, so the page falls back to its webview_content
        // string.
        intent.putExtra("com.pridevel.karate.NAVIGATION_PAGE", "");
        assertEquals(context.getString(R.string.Custompage306677_webview_content), webViewOf(
            Robolectric.buildActivity(Custompage306677.class, intent).setup().get())
            .getLastLoadedUrl());
    }

    @Test
    public void refreshReloadsTheWebView() {
        Custompage306676 page = Robolectric.setupActivity(Custompage306676.class);
        // clickMenuItem returns whether the page handled the item, so true means refresh was
        // consumed.
        assertTrue(shadowOf(page).clickMenuItem(R.id.refresh));
        // A count of exactly one shows that one click reached the WebView as a single reload.
        assertEquals(1, webViewOf(page).getReloadInvocations());
    }

    @Test
    public void backWalksTheHistoryThenClosesThePage() {
        Custompage306676 page = Robolectric.setupActivity(Custompage306676.class);
        // Two history entries make canGoBack true, so the first back press steps back in the
        // WebView and does not close the page.
        webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage306676/a.html");
        webViewOf(page).pushEntryToHistory("file:///android_asset/Custompage306676/b.html");

        pressBack(page);
        assertEquals(1, webViewOf(page).getGoBackInvocations());
        assertFalse(page.isFinishing());

        // With no history left, the next back press falls through to the activity and finishes the
        // page.
        webViewOf(page).setCanGoBack(false);
        pressBack(page);
        assertTrue(page.isFinishing());
    }

    /**
     * Both the down event and the up event are sent, so the press is complete whichever of the two
     * the page acts on.
     */
    private static void pressBack(Activity page) {
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void recreationRestoresTheWebViewState() {
        ActivityController<Custompage306676> controller =
            Robolectric.buildActivity(Custompage306676.class).setup();
        // The two pushed entries must survive recreation into the new instance's WebView, which
        // then has a size-2 list and can go back.
        webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage306676/a.html");
        webViewOf(controller.get()).pushEntryToHistory("file:///android_asset/Custompage306676/b.html");

        WebView restored = (WebView) controller.recreate().get().findViewById(R.id.webView1);
        assertEquals(2, restored.copyBackForwardList().getSize());
        assertTrue(restored.canGoBack());

        Bundle outState = new Bundle();
        controller.saveInstanceState(outState);
        // android:viewHierarchyState is the key under which Activity saves its views' state.
        assertTrue(outState.containsKey("android:viewHierarchyState"));
    }

    @Test
    public void leavingAndComingBackPausesAndResumesTheWebView() {
        // The page is only created and started here, so resume and pause can be checked one step
        // at a time.
        ActivityController<Custompage306676> controller =
            Robolectric.buildActivity(Custompage306676.class).create().start();
        ShadowWebView webView = webViewOf(controller.get());
        controller.resume();
        assertTrue(webView.wasOnResumeCalled());
        // Resuming must not also pause the WebView; only the later controller.pause does that.
        assertFalse(webView.wasOnPauseCalled());
        controller.pause();
        assertTrue(webView.wasOnPauseCalled());
    }

    @Test
    public void pageSettingsTurnOnJavaScriptDomStorageAndZoom() {
        // The settings are read from the page's own WebView after setup, so they reflect what the
        // page configured.
        WebSettings settings = ((WebView) Robolectric.setupActivity(Custompage306676.class)
            .findViewById(R.id.webView1)).getSettings();
        assertTrue(settings.getJavaScriptEnabled());
        assertTrue(settings.getDomStorageEnabled());
        assertTrue(settings.getBuiltInZoomControls());
    }
}
