package com.pridevel.karate;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;

/**
 * Makes the pages' About dialog: the app's name and version.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static Dialog createDialog(Activity activity) {
        String version = "";
        try {
            version = activity.getPackageManager()
                .getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
        }
        return new AlertDialog.Builder(activity)
            .setTitle(R.string.app_name)
            .setMessage(version)
            .setPositiveButton(android.R.string.ok, null)
            .create();
    }
}
