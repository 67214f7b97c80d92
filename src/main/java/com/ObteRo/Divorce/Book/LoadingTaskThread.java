/*
 * Worker thread behind the next-page button: it steps pageNumber on by one unless it already
 * equals TOTAL_ITEMS_COUNT, in which case the last page loads again, then closes the loading
 * dialog.
 */
package com.ObteRo.Divorce.Book;

import com.ObteRo.Divorce.Book.util.AppConstants;

class LoadingTaskThread
  extends Thread
{
  final LoadingTaskClickListener listener;
  
  LoadingTaskThread(LoadingTaskClickListener listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    // One page on, never past the last page.
    if (this.listener.activity.pageNumber < AppConstants.TOTAL_ITEMS_COUNT) {
      this.listener.activity.pageNumber += 1;
    }
    DesignDetailsActivity.loadDesignPage(this.listener.activity);
    this.listener.activity.hideLoading();
  }
}
