/*
 * Robolectric tests for the reader that build the activity, wait for each background page load,
 * and then check what it shows and does. The checks cover the title, page number, wheel, zoom
 * matrix, ads, store link, saving and cropping. Touches are built by hand as MotionEvents with
 * explicit pointers and rising event times and sent through dispatchTouchEvent, so the views' own
 * listeners handle them. Each test identifies the shown page by the title, which reads "Page # N"
 * once a load is done.
 */
package com.ObteRo.Divorce.Book;

import static android.graphics.Matrix.MSCALE_X;
import static android.graphics.Matrix.MTRANS_X;
import static android.graphics.Matrix.MTRANS_Y;
import static android.view.MotionEvent.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ObteRo.Divorce.Book.util.AppConstants;
import com.ObteRo.Divorce.Book.views.ZoomableImageView;
import com.ObteRo.Divorce.Book.widget.wheel.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class DesignDetailsActivityTest
{
    private DesignDetailsActivity reader;
    private long eventTime;

    private void open(String title) throws InterruptedException
    {
        reader = Robolectric.buildActivity(DesignDetailsActivity.class).setup().get();
        waitForPage(title);
    }

    // The page loads on a worker thread; the loading dialog goes once it is shown.
    private void waitForPage(String title) throws InterruptedException
    {
        // This polls up to 500 times at 10 ms, about five seconds, running posted UI work each
        // round so the page update and dialog dismissal take effect; the title is checked either
        // way.
        for (int i = 0; i < 500 && ShadowDialog.getLatestDialog().isShowing(); i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(title, reader.getTitle().toString());
    }

    private void click(int id, String title) throws InterruptedException
    {
        reader.findViewById(id).performClick();
        waitForPage(title);
    }

    // One event with a finger at each x, y pair; gestures start a second apart, so none is a double tap.
    private void touch(View view, int action, float... xy)
    {
        int count = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++)
        {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
        }
        // After the coords come meta state 0, button state 0, x and y precision 1, device 0, edge
        // flags 0, source 0 and flags 0.
        view.dispatchTouchEvent(obtain(0, eventTime += action == ACTION_DOWN ? 1000 : 20, action, count,
                properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void pinch(View view, float fromSpan, float toSpan)
    {
        // The first finger starts half of fromSpan left of x 160; step 0 adds the second finger on
        // the right, so the two sit fromSpan apart around 160.
        touch(view, ACTION_DOWN, 160 - fromSpan / 2, 120);
        for (int step = 0; step <= 8; step++)
        {
            // The span changes linearly over eight steps: from 200 to 2000, step 4 gives 1100,
            // with the fingers at 160 - 550 and 160 + 550.
            float half = (fromSpan + (toSpan - fromSpan) * step / 8) / 2;
            touch(view, step == 0 ? ACTION_POINTER_DOWN | 1 << ACTION_POINTER_INDEX_SHIFT : ACTION_MOVE,
                    160 - half, 120, 160 + half, 120);
        }
        // After ACTION_POINTER_UP the touch mode is NONE, so the final ACTION_UP neither pans nor
        // counts as a tap.
        touch(view, ACTION_POINTER_UP | 1 << ACTION_POINTER_INDEX_SHIFT, 0, 120, 0, 120);
        touch(view, ACTION_UP, 0, 120);
    }

    /**
     * One diagonal move of d on both axes, after which the image matrix is read; d 0 is a plain
     * tap.
     */
    private float[] dragBy(ZoomableImageView page, float d)
    {
        touch(page, ACTION_DOWN, 160, 120);
        touch(page, ACTION_MOVE, 160 + d, 120 + d);
        touch(page, ACTION_UP, 160 + d, 120 + d);
        float[] values = new float[9];
        page.getImageMatrix().getValues(values);
        return values;
    }

    @Test
    public void opensAtThePageLastShown() throws InterruptedException
    {
        open("Page # 1");
        assertEquals("pages/1.png", reader.designImageName);
        assertNotNull(reader.designImageView.getDrawable());
        click(R.id.nextButton, "Page # 2");
        // A new reader built after moving to page 2 must open there, so the page number outlives
        // the activity.
        open("Page # 2");
    }

    @Test
    public void previousAndNextStayWithinTheBook() throws InterruptedException
    {
        open("Page # 1");
        click(R.id.previousButton, "Page # 1");
        click(R.id.nextButton, "Page # 2");
        click(R.id.nextButton, "Page # 3");
        // The test jumps straight to the last page; next there must keep the same title.
        reader.pageNumber = AppConstants.TOTAL_ITEMS_COUNT;
        click(R.id.nextButton, "Page # 123");
    }

    @Test
    public void wheelDragOrTapChoosesThePageThatGoLoads() throws InterruptedException
    {
        open("Page # 1");
        WheelView wheel = reader.findViewById(R.id.pageWheel);
        assertEquals("Page 1", ((TextView) wheel.getChildAt(1)).getText().toString());
        // 100 px up is two and a half items of 40 px: the wheel settles three items on
        touch(wheel, ACTION_DOWN, 10, 60);
        touch(wheel, ACTION_MOVE, 10, 20);
        touch(wheel, ACTION_MOVE, 10, -40);
        touch(wheel, ACTION_UP, 10, -40);
        assertEquals("Page 4", ((TextView) wheel.getChildAt(1)).getText().toString());
        assertEquals(4, reader.pageNumber);
        // A tap on the item above the middle one
        touch(wheel, ACTION_DOWN, 10, 10);
        touch(wheel, ACTION_UP, 10, 10);
        click(R.id.goButton, "Page # 3");
    }

    @Test
    public void pinchZoomsWithinOneToFourTimesAndDragPansWithinThePage() throws InterruptedException
    {
        open("Page # 1");
        ZoomableImageView page = reader.designImageView;
        float[] fitted = dragBy(page, 0);
        // At zoom 1 an 80 px drag is expected to leave the translation as fitted.
        float[] dragged = dragBy(page, 80);
        assertEquals(fitted[MTRANS_X], dragged[MTRANS_X], 0.01f);
        assertEquals(fitted[MTRANS_Y], dragged[MTRANS_Y], 0.01f);

        // A tenfold spread asks for zoom 10, which is expected to stop at the maximum, 4.
        pinch(page, 200, 2000);
        assertEquals(4f, page.currentZoom, 0.01f);
        // A huge drag down-right pushes the page to its top-left limit, translation 0 on both
        // axes; the opposite drag reaches minus the overflow.
        float[] topLeft = dragBy(page, 2000);
        assertEquals(4 * fitted[MSCALE_X], topLeft[MSCALE_X], 0.01f);
        assertEquals(0, topLeft[MTRANS_X] + topLeft[MTRANS_Y], 0.01f);
        float[] bottomRight = dragBy(page, -2000);
        assertEquals(-page.overflowX, bottomRight[MTRANS_X], 0.01f);
        assertEquals(-page.overflowY, bottomRight[MTRANS_Y], 0.01f);

        // Pinching ten times smaller stops at zoom 1, and the page returns to the fitted position.
        pinch(page, 2000, 200);
        assertEquals(1f, page.currentZoom, 0.01f);
        assertEquals(fitted[MTRANS_X], dragBy(page, 0)[MTRANS_X], 0.01f);
    }

    @Test
    public void everySeventhPageShowsAnInterstitial() throws InterruptedException
    {
        open("Page # 1");
        reader.pageNumber = 6;
        click(R.id.nextButton, "Page # 7");
        // The test expects a toast naming the ad unit id as the sign that the ad showed on page 7.
        assertEquals("Interstitial ad " + AppConstants.MY_INTERSTITIAL_UNIT_ID, ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void detailsOpensTheStorePage() throws InterruptedException
    {
        open("Page # 1");
        reader.findViewById(R.id.detailsButton).performClick();
        // The link must match the store link that the home screen tests expect.
        assertEquals(HomeActivityTest.STORE_LINK, shadowOf(reader).getNextStartedActivity().getDataString());
    }

    @Test
    public void saveWritesThePageAndSaysWhere() throws InterruptedException
    {
        open("Page # 1");
        reader.findViewById(R.id.saveButton).performClick();
        String said = ShadowToast.getTextOfLatestToast();
        assertTrue(said, said.startsWith("Saved to "));
        // "Saved to " is nine characters, so the rest of the toast is the path; the file must not
        // be empty.
        assertTrue(new File(said.substring(9)).length() > 0);
    }

    @Test
    public void cropOpensTheCropperOnTheShownPage() throws InterruptedException
    {
        open("Page # 1");
        click(R.id.nextButton, "Page # 2");
        reader.findViewById(R.id.cropButton).performClick();
        Intent crop = shadowOf(reader).getNextStartedActivity();
        assertEquals(CroperActivity.class.getName(), crop.getComponent().getClassName());
        // The cropper must get the asset of the page now shown, page 2, not the first one.
        assertEquals("pages/2.png", crop.getStringExtra("selectedDesignImageName"));
    }
}
