/*
 * Checks ActionBarHelper through a real Custompage306676 run under Robolectric. The action bar
 * must list all three pages and keep the page's own entry selected, both after another page is
 * picked and after a restart. The About item must show the app's name and version, and an item the
 * helper does not know must be left unhandled.
 */
package com.pridevel.karate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.widget.Spinner;

import com.actionbarsherlock.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ActionBarTest {
    /**
     * Each test gets a fresh controller that setup has already taken through create, start and
     * resume.
     */
    private final ActivityController<Custompage306676> controller =
        Robolectric.buildActivity(Custompage306676.class).setup();
    private final Custompage306676 page = controller.get();

    @Test
    public void listNavigationSwitchesPagesAndKeepsItsOwnSelected() {
        ActionBar actionBar = page.getSupportActionBar();
        Spinner list = StartApp.navigationList(page.getWindow().getDecorView());
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
        assertEquals(3, list.getCount());
        assertEquals("Custompage306676", list.getItemAtPosition(0).toString());
        assertEquals("Custompage306677", list.getItemAtPosition(1).toString());
        assertEquals("Custompage306678", list.getItemAtPosition(2).toString());
        // The index is 0 because Custompage306676 comes first in the helper's page list, which
        // follows the title array's order.
        assertEquals(0, actionBar.getSelectedNavigationIndex());

        list.setSelection(1);
        // The selection reaches the navigation callback only after the main looper runs its queued
        // work.
        ShadowLooper.idleMainLooper();
        assertEquals(Custompage306677.class.getName(),
            shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        // After starting the other page, the callback resets the selection to the page's own
        // entry, so it still reads 0.
        assertEquals(0, actionBar.getSelectedNavigationIndex());

        // A full stop and restart checks that the list mode and the selection hold when the page
        // starts again.
        controller.pause().stop().restart().start().resume();
        assertEquals(ActionBar.NAVIGATION_MODE_LIST, actionBar.getNavigationMode());
        assertEquals(0, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void aboutShowsTheAppsNameAndVersion() {
        assertTrue(shadowOf(page).clickMenuItem(R.id.about));
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(page.getString(R.string.app_name), shadowOf(dialog).getTitle().toString());
        // The message is the versionName that the dialog reads from the app's own package info.
        assertEquals("1.0", shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void anItemTheHelperDoesNotKnowIsNotHandled() {
        // contentLayout is a view id, not the About item, so handleMenuItem returns false and the
        // click counts as unhandled.
        assertFalse(shadowOf(page).clickMenuItem(R.id.contentLayout));
    }
}
