/*
 * Receives the media scanner's completion callback for a file saved by the cropper and logs the
 * path it was built with and the URI the scanner assigned, under the "ExternalStorage" tag.
 */
package com.ObteRo.Divorce.Book;

import android.media.MediaScannerConnection;
import android.net.Uri;
import android.util.Log;

public class SharedImageScanListener
  implements MediaScannerConnection.OnScanCompletedListener
{
  final CroperActivity activity;
  private final String path;
  
  public SharedImageScanListener(CroperActivity activity, String path)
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
