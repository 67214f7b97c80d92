/*
 * Ties the page wheel to the reader's pageNumber without loading anything: a tapped item is made
 * current, and setCurrentItem then fires onChanged.
 */
package com.ObteRo.Divorce.Book;

import com.ObteRo.Divorce.Book.widget.wheel.OnWheelChangedListener;
import com.ObteRo.Divorce.Book.widget.wheel.OnWheelClickedListener;
import com.ObteRo.Divorce.Book.widget.wheel.WheelView;

public class PageWheelListener
  implements OnWheelChangedListener, OnWheelClickedListener
{
  final DesignDetailsActivity activity;
  
  public PageWheelListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  /**
   * Item i of the wheel is page i + 1; the Go button loads it.
   */
  public void onChanged(WheelView wheel, int oldValue, int newValue)
  {
    this.activity.pageNumber = newValue + 1;
  }
  
  public void onItemClicked(WheelView wheel, int itemIndex)
  {
    // setCurrentItem returns early for the item already current, so tapping that item changes
    // nothing.
    wheel.setCurrentItem(itemIndex);
  }
}
