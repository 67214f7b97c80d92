/*
 * Worker thread behind the previous-page button: it steps pageNumber back by one unless it is
 * already 1, loads that page off the UI thread, then closes the loading dialog.
 */
package com.ObteRo.Divorce.Book;

class LoadingDialogThread
  extends Thread
{
  final LoadingDialogClickListener listener;
  
  LoadingDialogThread(LoadingDialogClickListener listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    // One page back, never below the first page.
    if (this.listener.activity.pageNumber > 1) {
      this.listener.activity.pageNumber -= 1;
    }
    DesignDetailsActivity.loadDesignPage(this.listener.activity);
    this.listener.activity.hideLoading();
  }
}
