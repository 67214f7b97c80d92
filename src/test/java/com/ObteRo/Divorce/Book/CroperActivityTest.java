/*
 * Robolectric tests that open the cropper on pages/5.png and drive its aspect switch and seek
 * bars, its guidelines spinner and its crop-and-share button. The ratio is read from the crop
 * view's actual crop rectangle. Sharing is checked by decoding the file that the share intent
 * points to.
 */
package com.ObteRo.Divorce.Book;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class CroperActivityTest
{
    /**
     * JUnit makes a new instance for each test, so each test gets its own freshly set-up activity.
     */
    private final CroperActivity cropper = Robolectric.buildActivity(CroperActivity.class,
            new Intent().putExtra("selectedDesignImageName", "pages/5.png")).setup().get();
    private final CropImageView cropView = cropper.findViewById(R.id.cropImageView);
    private final SeekBar xSeekBar = cropper.findViewById(R.id.aspectXSeekBar);
    private final SeekBar ySeekBar = cropper.findViewById(R.id.aspectYSeekBar);

    /**
     * A 16:9 ratio gives about 1.78; callers compare within 0.02.
     */
    private float cropRatio()
    {
        RectF crop = cropView.getActualCropRect();
        return crop.width() / crop.height();
    }

    @Test
    public void fixedAspectSwitchEnablesTheSeekBarsThatSetTheRatioAboveZero()
    {
        assertFalse(xSeekBar.isEnabled());
        ((CompoundButton) cropper.findViewById(R.id.aspectRatioToggle)).setChecked(true);
        assertTrue(xSeekBar.isEnabled() && ySeekBar.isEnabled());
        xSeekBar.setProgress(16);
        ySeekBar.setProgress(9);
        assertEquals(16f / 9, cropRatio(), 0.02f);
        // The value labels carry a leading space.
        assertEquals(" 9", ((TextView) cropper.findViewById(R.id.aspectYValue)).getText().toString());
        // The cropper refuses 0, and the ratio stays
        xSeekBar.setProgress(0);
        assertEquals(16f / 9, cropRatio(), 0.02f);
        assertEquals(" 16", ((TextView) cropper.findViewById(R.id.aspectXValue)).getText().toString());
    }

    @Test
    public void spinnerSetsTheGuidelines()
    {
        ((Spinner) cropper.findViewById(R.id.guidelinesSpinner)).setSelection(2);
        // Pending main-looper work runs before the overlay's private guidelines field is read by
        // reflection.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, (int) ReflectionHelpers.getField(cropView.findViewById(com.edmodo.cropper.R.id.CropOverlayView), "mGuidelines"));
    }

    @Test
    public void cropAndShareShowsSavesAndSharesTheCrop()
    {
        cropper.findViewById(R.id.cropShareButton).performClick();
        Bitmap crop = cropper.croppedBitmap;
        ImageView preview = cropper.findViewById(R.id.croppedImageView);
        assertSame(crop, ((BitmapDrawable) preview.getDrawable()).getBitmap());
        // The started activity is a chooser: the share intent is its EXTRA_INTENT, and that
        // intent's EXTRA_STREAM is the saved file's uri.
        Intent share = shadowOf(cropper).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        Uri image = share.getParcelableExtra(Intent.EXTRA_STREAM);
        Bitmap saved = BitmapFactory.decodeFile(image.getPath());
        // The file on disk must have the same size as the crop shown.
        assertEquals(crop.getWidth(), saved.getWidth());
        assertEquals(crop.getHeight(), saved.getHeight());
        // The share text must include the book's name.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("Divorce Book"));
    }
}
