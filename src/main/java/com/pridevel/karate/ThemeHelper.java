package com.pridevel.karate;

import android.content.Context;

/**
 * Gives the action bar colour of a named theme, from the colour resource of that name.
 */
public class ThemeHelper {
    public int getStyle(Context context, String theme) {
        int colourId = context.getResources()
            .getIdentifier(theme, "color", context.getPackageName());
        return context.getResources().getColor(colourId);
    }
}
