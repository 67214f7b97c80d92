/*
 * Shows the book one page image at a time in a zoomable view, starting from the page number kept
 * in this activity's preferences under selectedDesignId. The page to show lives in the public
 * pageNumber field: the wheel listener sets it, and the previous and next threads move it by one.
 * loadDesignPage then reads the matching asset and posts the bitmap to the UI thread. A loading
 * dialog is shown before a load and closed by hideLoading after it. onCreate ends by running the
 * Go listener once, so the first page loads straight away.
 */
package com.ObteRo.Divorce.Book;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import com.ObteRo.Divorce.Book.util.AppConstants;
import com.ObteRo.Divorce.Book.views.ZoomableImageView;
import com.ObteRo.Divorce.Book.widget.wheel.ArrayWheelAdapter;
import com.ObteRo.Divorce.Book.widget.wheel.WheelView;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

/**
 * The reader: one page of the book at a time, with buttons and a wheel to move between pages.
 */
public class DesignDetailsActivity extends Activity
{
    public ZoomableImageView designImageView;
    public int pageNumber;
    public String designImageName;

    private ProgressDialog progressDialog;
    private InterstitialAd interstitialAd;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_design_details);
        updateScreenTitle(AppConstants.DETAILS_SCREEN_TITLE);
        designImageView = (ZoomableImageView) findViewById(R.id.designImageView);
        // The number is stored as text, with "1" used when nothing is stored, so a first run opens
        // page 1; text that isn't a number makes parseInt throw.
        pageNumber = Integer.parseInt(getPreferences(MODE_PRIVATE).getString("selectedDesignId", "1"));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(AppConstants.MY_INTERSTITIAL_UNIT_ID);
        interstitialAd.loadAd(new AdRequest.Builder().build());

        // Index i holds the label for page i + 1, so page p is wheel item p - 1.
        String[] pages = new String[AppConstants.TOTAL_ITEMS_COUNT];
        for (int i = 0; i < pages.length; i++)
        {
            pages[i] = AppConstants.WHEEL_VALUE + " " + (i + 1);
        }
        WheelView wheel = (WheelView) findViewById(R.id.pageWheel);
        wheel.setViewAdapter(new ArrayWheelAdapter(pages));
        // The current item is set before the listeners are added, so this first positioning
        // doesn't pass through PageWheelListener.
        wheel.setCurrentItem(pageNumber - 1);
        PageWheelListener wheelListener = new PageWheelListener(this);
        wheel.addChangingListener(wheelListener);
        wheel.addClickingListener(wheelListener);

        LoadingStartClickListener pageLoader = new LoadingStartClickListener(this);
        findViewById(R.id.goButton).setOnClickListener(pageLoader);
        findViewById(R.id.previousButton).setOnClickListener(new LoadingDialogClickListener(this));
        findViewById(R.id.nextButton).setOnClickListener(new LoadingTaskClickListener(this));
        findViewById(R.id.detailsButton).setOnClickListener(new DesignDetailsButtonListener(this));
        findViewById(R.id.saveButton).setOnClickListener(new SaveDesignClickListener(this));
        findViewById(R.id.cropButton).setOnClickListener(new StartCropperClickListener(this));
        // The Go listener is called directly with a null view to load the first page.
        pageLoader.onClick(null);
    }

    /**
     * Reads the image of page pageNumber from the assets; runs off the UI thread.
     */
    public static void loadDesignPage(DesignDetailsActivity activity)
    {
        String imageName = "pages/" + activity.pageNumber + ".png";
        try (InputStream in = activity.getAssets().open(imageName))
        {
            // This is set only when the asset opens, so it names the last page that loaded; the
            // crop button sends this name to the cropper.
            activity.designImageName = imageName;
            activity.runOnUiThread(new DesignPageUpdater(activity, BitmapFactory.decodeStream(in)));
        }
        catch (IOException e)
        {
            e.printStackTrace();
        }
    }

    public void setKey(String key, String value)
    {
        getPreferences(MODE_PRIVATE).edit().putString(key, value).apply();
    }

    public void updateScreenTitle(String title)
    {
        setTitle(title);
    }

    public void showLoading(boolean cancelable)
    {
        showLoadingWithMessage(cancelable, AppConstants.LOADING_MESSAGE);
    }

    public void showLoadingWithMessage(boolean cancelable, CharSequence message)
    {
        // Any earlier dialog is dismissed first, so only one is on screen and the field holds the
        // one hideLoading will close.
        hideLoading();
        progressDialog = ProgressDialog.show(this, null, message, true, cancelable);
    }

    /**
     * Also called from worker threads: Dialog.dismiss posts itself to the UI thread.
     */
    public void hideLoading()
    {
        if (progressDialog != null)
        {
            progressDialog.dismiss();
        }
    }

    public void showInterstitialAd()
    {
        // The ad is shown only if it has loaded, and the next one is requested either way.
        if (interstitialAd.isLoaded())
        {
            interstitialAd.show();
        }
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void openDetails()
    {
        startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse(AppConstants.APP_PLAYSTORE_URL_PART_1 + AppConstants.APP_PACKAGE)));
    }
}
