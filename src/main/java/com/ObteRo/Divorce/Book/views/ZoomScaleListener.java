package com.ObteRo.Divorce.Book.views;

import android.view.ScaleGestureDetector;

public class ZoomScaleListener
  extends ScaleGestureDetector.SimpleOnScaleGestureListener
{
  final ZoomableImageView view;
  
  public ZoomScaleListener(ZoomableImageView view)
  {
    this.view = view;
  }
  
  public boolean onScaleBegin(ScaleGestureDetector detector)
  {
    this.view.touchMode = ZoomTouchListener.ZOOM;
    return true;
  }
  
  /**
   * Scales around the pinch's focus, with currentZoom kept within minZoom..maxZoom.
   */
  public boolean onScale(ScaleGestureDetector detector)
  {
    float lastZoom = this.view.currentZoom;
    this.view.currentZoom = Math.max(this.view.minZoom, Math.min(lastZoom * detector.getScaleFactor(), this.view.maxZoom));
    float factor = this.view.currentZoom / lastZoom;
    // How far the zoomed page reaches past the view, as the view computes it at zoom 1.
    this.view.overflowX = this.view.viewWidth * this.view.currentZoom - this.view.viewWidth - (2 * this.view.offsetX * this.view.currentZoom);
    this.view.overflowY = this.view.viewHeight * this.view.currentZoom - this.view.viewHeight - (2 * this.view.offsetY * this.view.currentZoom);
    this.view.matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
    ZoomTouchListener.keepInView(this.view);
    return true;
  }
}
