/*
 * Clicking shows the loading indicator and starts a LoadingWorkerThread, which loads the design
 * page off the UI thread and then hides the indicator.
 */
package com.ObteRo.Divorce.Book;

import android.view.View;

public class LoadingStartClickListener
  implements View.OnClickListener
{
  /**
   * LoadingWorkerThread reaches the activity through this field.
   */
  final DesignDetailsActivity activity;
  
  public LoadingStartClickListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    this.activity.showLoading(true);
    new LoadingWorkerThread(this).start();
  }
}
