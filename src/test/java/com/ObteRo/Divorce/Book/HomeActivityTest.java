/*
 * Checks the home screen's six-cell grid and what tapping each cell starts, under Robolectric.
 * JUnit makes a new instance for each test, so every test gets its own freshly built activity and
 * grid from the field initializers. The tap helper clicks one cell and returns the intent the
 * activity launched, which each test then inspects.
 */
package com.ObteRo.Divorce.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ObteRo.Divorce.Book.util.AppConstants;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest
{
    static final String STORE_LINK = "https://play.google.com/store/apps/details?id=com.ExampleApps.Divorce.Book";

    /**
     * setup() drives the activity through create, start and resume, so the grid is laid out and
     * holds child views before any test reads it.
     */
    private final HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    private final GridView grid = home.findViewById(R.id.gridView);

    private Intent tap(int position)
    {
        // Child index stands for adapter position only while all six cells are on screen as
        // children, which the first test checks; the item id passed is 0.
        grid.performItemClick(grid.getChildAt(position), position, 0);
        // Consumes the queued intent, so a second tap returns its own intent and not the first one
        // again; null if nothing was started.
        return shadowOf(home).getNextStartedActivity();
    }

    @Test
    public void showsSixTabsWithIcons()
    {
        assertEquals(6, grid.getChildCount());
        for (int i = 0; i < 6; i++)
        {
            TextView name = grid.getChildAt(i).findViewById(R.id.tvTabName);
            assertEquals(AppConstants.tabNames[i], name.getText().toString());
            assertNotNull(((ImageView) grid.getChildAt(i).findViewById(R.id.imgTabIcon)).getDrawable());
        }
    }

    @Test
    public void divorceBookOpensTheReader()
    {
        assertEquals(DesignDetailsActivity.class.getName(), tap(0).getComponent().getClassName());
    }

    @Test
    public void ourWorkOpensThePublishersPage()
    {
        Intent view = tap(1);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://play.google.com/store/apps/developer?id=ExampleApps", view.getDataString());
    }

    @Test
    public void sendToFriendSharesTheStoreLink()
    {
        // The launched intent wraps the share intent in EXTRA_INTENT, as a chooser does.
        Intent send = tap(2).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(STORE_LINK, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateUsAndFeedbackOpenTheStorePage()
    {
        assertEquals(STORE_LINK, tap(3).getDataString());
        assertEquals(STORE_LINK, tap(4).getDataString());
    }

    @Test
    public void exitClosesTheApp()
    {
        // Exit starts nothing, so the returned intent is ignored and only the finishing state is
        // checked.
        tap(5);
        assertTrue(home.isFinishing());
    }
}
