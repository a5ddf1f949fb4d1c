package com.pridevel.karate;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The README's start command, not a test: starts the launcher activity that the manifest declares,
 * as Android would, under Robolectric and prints what the page shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = launch();
        System.out.println("Started: " + activity.getClass().getName());
        WebView webView = activity.findViewById(R.id.webView1);
        System.out.println("WebView loaded: " + shadowOf(webView).getLastLoadedUrl());
        Spinner list = navigationList(activity.getWindow().getDecorView());
        for (int i = 0; i < list.getCount(); i++) {
            System.out.println("Navigation item: " + list.getItemAtPosition(i)
                + (i == list.getSelectedItemPosition() ? " (selected)" : ""));
        }
    }

    /** Starts the activity of the package manager's launch intent for the app, as Android does. */
    static Activity launch() throws ClassNotFoundException {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager()
            .getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> page = Class.forName(launch.getComponent().getClassName())
            .asSubclass(Activity.class);
        return Robolectric.buildActivity(page, launch).setup().get();
    }

    /** The action bar's navigation list under the given view, or null. */
    static Spinner navigationList(View view) {
        if (view instanceof Spinner) {
            return (Spinner) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                Spinner found = navigationList(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
