/*
 * Drives the vertical part of the crop aspect ratio from a seek bar. Each progress change is
 * stored on the activity, paired with the stored horizontal part, applied to the crop view and
 * echoed in a label. CropXProgressListener does the same for the other axis.
 */
package com.ObteRo.Divorce.Book;

import android.widget.SeekBar;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

public class CropYProgressListener
  implements SeekBar.OnSeekBarChangeListener
{
  final CroperActivity activity;
  private final CropImageView cropView;
  private final TextView valueLabel;
  
  public CropYProgressListener(CroperActivity activity, CropImageView cropView, TextView valueLabel)
  {
    this.activity = activity;
    this.cropView = cropView;
    this.valueLabel = valueLabel;
  }
  
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    try
    {
      // Stored before applying the ratio, so the horizontal listener's next rebuild picks up this
      // value.
      CroperActivity.setAspectY(this.activity, progress);
      this.cropView.setAspectRatio(CroperActivity.getAspectX(this.activity), progress);
      // Skipped when setAspectRatio throws, so the label keeps the last accepted value even though
      // the stored part has already changed.
      this.valueLabel.setText(" " + progress);
    }
    catch (IllegalArgumentException e)
    {
      // invalid aspect values are ignored
    }
  }
  
  public void onStartTrackingTouch(SeekBar seekBar) {}
  
  public void onStopTrackingTouch(SeekBar seekBar) {}
}
