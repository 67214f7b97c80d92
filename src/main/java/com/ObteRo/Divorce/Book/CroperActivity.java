/*
 * Loads an asset image, named by the intent extra, into a CropImageView. Each control gets its own
 * listener object holding this activity and that view: the aspect-ratio switch, the two ratio seek
 * bars, the guidelines spinner and the share button. The chosen ratio lives in the private aspectX
 * and aspectY fields, which other classes reach through the static accessors. saveImageToStorage
 * writes a bitmap to the public pictures folder and starts a media scan whose listener gets the
 * same path.
 */
package com.ObteRo.Divorce.Book;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.os.Environment;
import android.widget.CompoundButton;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Crops the page named by the extra "selectedDesignImageName" and shares the crop.
 */
public class CroperActivity extends Activity
{
    /**
     * The tests expect this to be the bitmap shown in the preview view after the Crop and Share
     * button is pressed.
     */
    public Bitmap croppedBitmap;

    // The cropper starts at a 1:1 ratio, as do the seek bars.
    private int aspectX = 1;
    private int aspectY = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_croper);
        CropImageView cropView = (CropImageView) findViewById(R.id.cropImageView);
        // If the asset can't be opened, the error is only printed and the cropper shows no image;
        // the try closes the stream either way.
        try (InputStream in = getAssets().open(getIntent().getStringExtra("selectedDesignImageName")))
        {
            cropView.setImageBitmap(BitmapFactory.decodeStream(in));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }

        SeekBar xSeekBar = (SeekBar) findViewById(R.id.aspectXSeekBar);
        SeekBar ySeekBar = (SeekBar) findViewById(R.id.aspectYSeekBar);
        // The switch starts off, so the ratio can't be set yet
        xSeekBar.setEnabled(false);
        ySeekBar.setEnabled(false);
        ((CompoundButton) findViewById(R.id.aspectRatioToggle))
                .setOnCheckedChangeListener(new AspectRatioToggleListener(this, cropView, xSeekBar, ySeekBar));
        xSeekBar.setOnSeekBarChangeListener(new CropXProgressListener(this, cropView, (TextView) findViewById(R.id.aspectXValue)));
        ySeekBar.setOnSeekBarChangeListener(new CropYProgressListener(this, cropView, (TextView) findViewById(R.id.aspectYValue)));
        ((Spinner) findViewById(R.id.guidelinesSpinner)).setOnItemSelectedListener(new GuidelinesSpinnerListener(this, cropView));
        findViewById(R.id.cropShareButton).setOnClickListener(new ShareCroppedImageListener(this, cropView));
    }

    /**
     * These are static methods that take the activity as a parameter, so listener classes can read
     * and set the private ratio fields.
     */
    public static void setAspectX(CroperActivity activity, int aspectX)
    {
        activity.aspectX = aspectX;
    }

    public static int getAspectX(CroperActivity activity)
    {
        return activity.aspectX;
    }

    public static void setAspectY(CroperActivity activity, int aspectY)
    {
        activity.aspectY = aspectY;
    }

    public static int getAspectY(CroperActivity activity)
    {
        return activity.aspectY;
    }

    /**
     * Writes the bitmap as a JPEG file in the pictures folder, has it scanned and returns its path.
     */
    public static String saveImageToStorage(CroperActivity activity, Bitmap bitmap) throws IOException
    {
        // The result of mkdirs is not checked; if the folder can't be made, opening the stream
        // below throws and the IOException goes to the caller.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        // The name carries the current time in milliseconds, so saves made at different moments
        // get different files.
        File file = new File(dir, "Crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file))
        {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // The scan starts only after the try has closed the stream, so the file is complete when
        // scanned.
        MediaScannerConnection.scanFile(activity, new String[] { file.getPath() }, null, new SharedImageScanListener(activity, file.getPath()));
        return file.getPath();
    }
}
