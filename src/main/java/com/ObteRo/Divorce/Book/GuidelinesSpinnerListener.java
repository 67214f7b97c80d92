/*
 * Passes the spinner's selected position straight to the crop view as its guidelines mode, so the
 * order of the spinner's entries decides which mode each entry selects.
 */
package com.ObteRo.Divorce.Book;

import android.view.View;
import android.widget.AdapterView;

import com.edmodo.cropper.CropImageView;

public class GuidelinesSpinnerListener
  implements AdapterView.OnItemSelectedListener
{
  final CroperActivity activity;
  private final CropImageView cropView;
  
  public GuidelinesSpinnerListener(CroperActivity activity, CropImageView cropView)
  {
    this.activity = activity;
    this.cropView = cropView;
  }
  
  public void onItemSelected(AdapterView parent, View view, int position, long id)
  {
    this.cropView.setGuidelines(position);
  }
  
  /**
   * Clearing the selection leaves the current guidelines unchanged.
   */
  public void onNothingSelected(AdapterView parent) {}
}
