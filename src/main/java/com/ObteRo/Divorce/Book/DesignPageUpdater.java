/*
 * Runnable that shows a loaded page bitmap on the activity, saves the page number as the selected
 * design, retitles the screen and hides the loading indicator.
 */
package com.ObteRo.Divorce.Book;

import android.graphics.Bitmap;

import com.ObteRo.Divorce.Book.util.AppConstants;

public class DesignPageUpdater
  implements Runnable
{
  final DesignDetailsActivity activity;
  private final Bitmap bitmap;
  
  public DesignPageUpdater(DesignDetailsActivity activity, Bitmap bitmap)
  {
    this.activity = activity;
    this.bitmap = bitmap;
  }
  
  public void run()
  {
    this.activity.designImageView.setImageBitmap(this.bitmap);
    this.activity.setKey("selectedDesignId", "" + this.activity.pageNumber);
    this.activity.updateScreenTitle("Page # " + this.activity.pageNumber);
    this.activity.hideLoading();
    // Pages that are multiples of the interval show an ad: with an interval of 5, pages 5, 10 and
    // 15 do.
    if (this.activity.pageNumber % AppConstants.INTERSTITIAL_AD_INTERVAL == 0) {
      this.activity.showInterstitialAd();
    }
  }
}
