/*
 * Background thread started by LoadingStartClickListener that loads the design page through the
 * listener's activity.
 */
package com.ObteRo.Divorce.Book;

class LoadingWorkerThread
  extends Thread
{
  final LoadingStartClickListener listener;
  
  LoadingWorkerThread(LoadingStartClickListener listener)
  {
    this.listener = listener;
  }
  
  public void run()
  {
    DesignDetailsActivity.loadDesignPage(this.listener.activity);
    // Runs only after loadDesignPage returns, so the indicator stays up for the whole load.
    this.listener.activity.hideLoading();
  }
}
