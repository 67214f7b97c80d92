/*
 * Clicking opens CroperActivity and passes the activity's current designImageName under the extra
 * key "selectedDesignImageName", which the receiving screen has to read by that exact key.
 */
package com.ObteRo.Divorce.Book;

import android.content.Intent;
import android.view.View;

public class StartCropperClickListener
  implements View.OnClickListener
{
  final DesignDetailsActivity activity;
  
  public StartCropperClickListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    Intent intent = new Intent(this.activity, CroperActivity.class);
    // Read at click time, so it reflects the design shown at that moment.
    intent.putExtra("selectedDesignImageName", this.activity.designImageName);
    this.activity.startActivity(intent);
  }
}
