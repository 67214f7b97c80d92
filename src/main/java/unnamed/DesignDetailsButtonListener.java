package unnamed;

import android.view.View;

import com.ObteRo.Divorce.Book.DesignDetailsActivity;

public class DesignDetailsButtonListener
  implements View.OnClickListener
{
  final DesignDetailsActivity activity;
  
  public DesignDetailsButtonListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * This only delegates to the activity's openDetails.
   */
  public void onClick(View view)
  {
    this.activity.openDetails();
  }
}
