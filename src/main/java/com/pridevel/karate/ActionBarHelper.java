package com.pridevel.karate;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.widget.ArrayAdapter;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

import java.util.Arrays;
import java.util.List;

/**
 * Sets up the pages' action bar: its style, the list that switches between the app's pages and
 * the common About item.
 */
public final class ActionBarHelper {
    /** The app's pages, in the order of R.array.page_titles. */
    private static final List<Class<? extends Activity>> PAGES = Arrays.asList(
        Custompage306676.class, Custompage306677.class, Custompage306678.class);

    private ActionBarHelper() {
    }

    /** The app's pages are switched from the action bar's list. */
    public static int getNavigationMode(Activity activity) {
        return ActionBar.NAVIGATION_MODE_LIST;
    }

    public static void applyStyle(ActionBar actionBar, boolean homeAsUp, int colour) {
        actionBar.setDisplayHomeAsUpEnabled(homeAsUp);
        actionBar.setBackgroundDrawable(new ColorDrawable(colour));
    }

    /**
     * Sets the navigation mode; in list mode the list names the app's pages with the activity's
     * own selected, and picking another starts that page.
     */
    public static void setupNavigation(final Activity activity, final ActionBar actionBar,
            int mode) {
        actionBar.setNavigationMode(mode);
        if (mode != ActionBar.NAVIGATION_MODE_LIST) {
            return;
        }
        actionBar.setDisplayShowTitleEnabled(false);
        ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
            actionBar.getThemedContext(), R.array.page_titles,
            com.actionbarsherlock.R.layout.sherlock_spinner_item);
        adapter.setDropDownViewResource(
            com.actionbarsherlock.R.layout.sherlock_spinner_dropdown_item);
        final int ownPage = PAGES.indexOf(activity.getClass());
        actionBar.setListNavigationCallbacks(adapter, new ActionBar.OnNavigationListener() {
            @Override
            public boolean onNavigationItemSelected(int position, long itemId) {
                if (position != ownPage) {
                    activity.startActivity(new Intent(activity, PAGES.get(position)));
                    actionBar.setSelectedNavigationItem(ownPage);
                }
                return true;
            }
        });
        actionBar.setSelectedNavigationItem(ownPage);
    }

    /** Puts the opted-in navigation mode back when a page starts again. */
    public static void restoreNavigation(ActionBar actionBar, int mode) {
        if (actionBar != null) {
            actionBar.setNavigationMode(mode);
        }
    }

    /** Adds the app's common menu: the About item. */
    public static void setupMenu(MenuInflater inflater, Menu menu) {
        inflater.inflate(R.menu.common_menu, menu);
    }

    /** About shows the page's dialog 0; any other item is left to the page. */
    public static boolean handleMenuItem(Activity activity, MenuItem item) {
        if (item.getItemId() == R.id.about) {
            activity.showDialog(0);
            return true;
        }
        return false;
    }
}
