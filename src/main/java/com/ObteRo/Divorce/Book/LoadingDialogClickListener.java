/*
 * Clicking shows the loading indicator with a "Loading..." message, then starts a
 * LoadingDialogThread that is given this listener.
 */
package com.ObteRo.Divorce.Book;

import android.view.View;

public class LoadingDialogClickListener
  implements View.OnClickListener
{
  final DesignDetailsActivity activity;
  
  public LoadingDialogClickListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.showLoadingWithMessage(true, "Loading...");
    new LoadingDialogThread(this).start();
  }
}
