/*
 * Receives the media scanner's completion callback for a saved design file and logs the path it
 * was built with and the URI the scanner assigned, under the "ExternalStorage" tag.
 */
package com.ObteRo.Divorce.Book;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class DesignScanLogger
  implements MediaScannerConnection.OnScanCompletedListener
{
  final DesignDetailsActivity activity;
  private final String path;
  
  public DesignScanLogger(DesignDetailsActivity activity, String path)
  {
    this.activity = activity;
    this.path = path;
  }
  
  public void onScanCompleted(String scannedPath, Uri uri)
  {
    // Logs the constructor's path, not the scannedPath argument.
    Log.i("ExternalStorage", "Scanned " + this.path + ":");
    Log.i("ExternalStorage", "-> uri=" + uri);
  }
}
