/*
 * Turns a tap on the home grid into an action chosen by its position. Position 0 opens the reader,
 * 1 opens the publisher's store page, and 2 opens a share chooser carrying the app's store link.
 * Position 5 closes the home screen, and any other position opens the app's store page.
 */
package com.ObteRo.Divorce.Book;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;

import com.ObteRo.Divorce.Book.util.AppConstants;

public class HomeTabClickListener
  implements AdapterView.OnItemClickListener
{
  final HomeActivity activity;
  
  public HomeTabClickListener(HomeActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Positions follow AppConstants.tabNames.
   */
  public void onItemClick(AdapterView parent, View view, int position, long id)
  {
    // The link is built on every tap, though only the share and default cases use it.
    String storeLink = AppConstants.APP_PLAYSTORE_URL_PART_1 + AppConstants.APP_PACKAGE;
    switch (position)
    {
    case 0:
      this.activity.startActivity(new Intent(this.activity, DesignDetailsActivity.class));
      break;
    case 1:
      openLink("https://play.google.com/store/apps/developer?id=" + AppConstants.PUBLISHER_NAME);
      break;
    case 2:
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("text/plain");
      shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink);
      this.activity.startActivity(Intent.createChooser(shareIntent, "Share via:"));
      break;
    case 5:
      this.activity.finish();
      break;
    default:
      openLink(storeLink);
    }
  }
  
  private void openLink(String link)
  {
    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
  }
}
