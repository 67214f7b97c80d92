/*
 * Forwards each click on the view it is attached to to the activity's openDetails, ignoring which
 * view was clicked.
 */
package com.ObteRo.Divorce.Book;

import android.view.View;

public class DesignDetailsButtonListener
  implements View.OnClickListener
{
  /**
   * A strong reference, so the activity stays reachable as long as this listener does.
   */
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
