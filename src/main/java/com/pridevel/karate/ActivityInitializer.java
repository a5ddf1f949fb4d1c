package com.pridevel.karate;

import android.app.Activity;

/** The pages' start-up hook for what runs beside their WebView; this app sets up nothing there. */
public final class ActivityInitializer {
    private ActivityInitializer() {
    }

    public static void initialize(Activity activity) {
    }
}
