/*
 * Saves the bitmap shown in the reader as a PNG, named by page number, in the public pictures
 * folder. It then asks the media scanner to index the file and shows the path in a toast. A write
 * failure shows a toast and returns before any scan.
 */
package com.ObteRo.Divorce.Book;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveDesignClickListener
  implements View.OnClickListener
{
  final DesignDetailsActivity activity;
  
  public SaveDesignClickListener(DesignDetailsActivity activity)
  {
    this.activity = activity;
  }
  
  public void onClick(View view)
  {
    File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    dir.mkdirs();
    // The file is named by page number alone, so saving the same page again replaces the earlier
    // file.
    File file = new File(dir, "Page_" + this.activity.pageNumber + ".png");
    Bitmap bitmap = ((BitmapDrawable)this.activity.designImageView.getDrawable()).getBitmap();
    try (FileOutputStream out = new FileOutputStream(file))
    {
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
    }
    catch (IOException e)
    {
      Toast.makeText(this.activity, "Could not save the page", Toast.LENGTH_LONG).show();
      return;
    }
    MediaScannerConnection.scanFile(this.activity, new String[] { file.getPath() }, null, new DesignScanLogger(this.activity, file.getPath()));
    Toast.makeText(this.activity, "Saved to " + file.getPath(), Toast.LENGTH_LONG).show();
  }
}
