/*
 * Keeps the crop view's fixed-aspect mode in step with a toggle. When the toggle is checked, the
 * crop view locks its aspect ratio and both ratio seek bars are enabled; when it is unchecked, the
 * ratio is unlocked and both bars are disabled, so the bars only work while a fixed ratio applies.
 */
package com.ObteRo.Divorce.Book;

import android.widget.CompoundButton;
import android.widget.SeekBar;

import com.edmodo.cropper.CropImageView;

public class AspectRatioToggleListener
  implements CompoundButton.OnCheckedChangeListener
{
  final CroperActivity activity;
  private final CropImageView cropView;
  private final SeekBar xSeekBar;
  private final SeekBar ySeekBar;
  
  public AspectRatioToggleListener(CroperActivity activity, CropImageView cropView, SeekBar xSeekBar, SeekBar ySeekBar)
  {
    this.activity = activity;
    this.cropView = cropView;
    this.xSeekBar = xSeekBar;
    this.ySeekBar = ySeekBar;
  }
  
  public void onCheckedChanged(CompoundButton button, boolean isChecked)
  {
    this.cropView.setFixedAspectRatio(isChecked);
    if (isChecked)
    {
      this.xSeekBar.setEnabled(true);
      this.ySeekBar.setEnabled(true);
      return;
    }
    this.xSeekBar.setEnabled(false);
    this.ySeekBar.setEnabled(false);
  }
}
