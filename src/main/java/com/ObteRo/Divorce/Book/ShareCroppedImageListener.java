/*
 * Clicking crops the image, shows the crop on screen, saves it to storage, then opens a share
 * chooser that attaches it as a JPEG with a promotional text.
 */
package com.ObteRo.Divorce.Book;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import com.ObteRo.Divorce.Book.util.AppConstants;
import com.edmodo.cropper.CropImageView;

import java.io.File;

public class ShareCroppedImageListener
  implements View.OnClickListener
{
  final CroperActivity activity;
  private final CropImageView cropView;
  
  public ShareCroppedImageListener(CroperActivity activity, CropImageView cropView)
  {
    this.activity = activity;
    this.cropView = cropView;
  }
  
  public void onClick(View view)
  {
    // The crop is displayed before the save, so it still appears if saving or sharing fails below.
    this.activity.croppedBitmap = this.cropView.getCroppedImage();
    ((ImageView)this.activity.findViewById(R.id.croppedImageView)).setImageBitmap(this.activity.croppedBitmap);
    try
    {
      // The returned path becomes a file URI through Uri.fromFile for the EXTRA_STREAM attachment.
      String imagePath = CroperActivity.saveImageToStorage(this.activity, this.activity.croppedBitmap);
      File imageFile = new File(imagePath);
      Intent shareIntent = new Intent(Intent.ACTION_SEND);
      shareIntent.setType("image/jpeg");
      shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(imageFile));
      // Joins the app name with a store link built from AppConstants.APP_PLAYSTORE_URL_PART_1 and
      // a fixed package string; the same text fills both EXTRA_TEXT and EXTRA_TITLE.
      String shareText = "Sharing from " + this.activity.getString(R.string.app_name) + " Android App. \n" + "Google Play URL:" + AppConstants.APP_PLAYSTORE_URL_PART_1 + "com.example.divorcebook";
      shareIntent.putExtra(Intent.EXTRA_TEXT, shareText);
      shareIntent.putExtra(Intent.EXTRA_TITLE, shareText);
      this.activity.startActivity(Intent.createChooser(shareIntent, "Share via:"));
    }
    catch (Exception e)
    {
      // Any failure while saving or launching the chooser is only printed, so the user sees the
      // crop but no share sheet.
      e.printStackTrace();
    }
  }
}
