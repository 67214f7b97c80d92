package unnamed;

import android.view.View;

import com.ObteRo.Divorce.Book.DesignDetailsActivity;

public class LoadingStartClickListener
  implements View.OnClickListener
{
  final DesignDetailsActivity activity;
  
  public LoadingStartClickListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    // Loading is shown on the UI thread before the worker starts, so it appears immediately.
    this.activity.showLoading(true);
    new LoadingWorkerThread(this).start();
  }
}
