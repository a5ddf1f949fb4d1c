package com.pridevel.karate;

import android.app.Activity;
import android.widget.LinearLayout;

/** The pages' lifecycle hooks for what runs beside their WebView; this app runs nothing there. */
public final class WebActivityHelper {
    private WebActivityHelper() {
    }

    /** With LayoutMode.NONE the content layout stays as the page's layout gives it. */
    public static void setupLayout(Activity activity, LinearLayout contentLayout, LayoutMode mode) {
    }

    public static void onActivityStart(Activity activity) {
    }

    public static void onActivityStop(Activity activity) {
    }

    public static void onActivityPause(Activity activity) {
    }

    public static void onActivityResume(Activity activity) {
    }

    public static void onActivityDestroy(Activity activity) {
    }

    public static void onActivityBackPressed(Activity activity) {
    }
}
