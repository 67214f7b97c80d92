/*
 * Drives the horizontal part of the crop aspect ratio from a seek bar. Each progress change is
 * stored on the activity, paired with the stored vertical part, applied to the crop view and
 * echoed in a label. CropYProgressListener does the same for the other axis.
 */
package com.ObteRo.Divorce.Book;

import android.widget.SeekBar;
import android.widget.TextView;

import com.edmodo.cropper.CropImageView;

public class CropXProgressListener
  implements SeekBar.OnSeekBarChangeListener
{
  final CroperActivity activity;
  private final CropImageView cropView;
  private final TextView valueLabel;
  
  public CropXProgressListener(CroperActivity activity, CropImageView cropView, TextView valueLabel)
  {
    this.activity = activity;
    this.cropView = cropView;
    this.valueLabel = valueLabel;
  }
  
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
  {
    try
    {
      // Stored before applying the ratio, so the vertical listener's next rebuild picks up this
      // value.
      CroperActivity.setAspectX(this.activity, progress);
      this.cropView.setAspectRatio(progress, CroperActivity.getAspectY(this.activity));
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
