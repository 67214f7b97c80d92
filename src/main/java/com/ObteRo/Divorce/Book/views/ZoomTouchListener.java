/*
 * Pans a ZoomableImageView with one finger and turns a short tap into a click, using state kept on
 * the view. Each event goes first to the view's scale detector, whose ZoomScaleListener sets
 * touchMode to ZOOM during a pinch. Moves therefore pan only in DRAG mode, which ACTION_DOWN sets.
 * keepInView clamps the translation after each pan or zoom step, and the matrix is written back to
 * the view after every event.
 */
package com.ObteRo.Divorce.Book.views;

import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;

public class ZoomTouchListener
  implements View.OnTouchListener
{
  static final int NONE = 0;
  static final int DRAG = 1;
  static final int ZOOM = 2;
  // A touch that moves less than this many pixels is a tap
  private static final float CLICK_SLOP = 3f;
  
  final ZoomableImageView view;
  
  public ZoomTouchListener(ZoomableImageView view)
  {
    this.view = view;
  }
  
  public boolean onTouch(View v, MotionEvent event)
  {
    this.view.scaleDetector.onTouchEvent(event);
    float x = event.getX();
    float y = event.getY();
    switch (event.getActionMasked())
    {
    case MotionEvent.ACTION_DOWN:
      this.view.lastTouch.set(x, y);
      this.view.startTouch.set(x, y);
      this.view.touchMode = DRAG;
      break;
    case MotionEvent.ACTION_MOVE:
      if (this.view.touchMode == DRAG)
      {
        this.view.matrix.postTranslate(x - this.view.lastTouch.x, y - this.view.lastTouch.y);
        keepInView(this.view);
        this.view.lastTouch.set(x, y);
      }
      break;
    case MotionEvent.ACTION_UP:
      if (this.view.touchMode == DRAG && Math.abs(x - this.view.startTouch.x) < CLICK_SLOP && Math.abs(y - this.view.startTouch.y) < CLICK_SLOP) {
        this.view.performClick();
      }
      this.view.touchMode = NONE;
      break;
    case MotionEvent.ACTION_POINTER_UP:
      // Lifting one finger of a pinch ends the gesture; the finger left down won't pan until a new
      // ACTION_DOWN.
      this.view.touchMode = NONE;
      break;
    }
    this.view.setImageMatrix(this.view.matrix);
    return true;
  }
  
  /**
   * Moves the page back within its overflow: a page wider than the view may move until its edge
   * meets the view's edge; a narrower one stays centred.
   */
  static void keepInView(ZoomableImageView view)
  {
    view.matrix.getValues(view.matrixValues);
    float x = view.matrixValues[Matrix.MTRANS_X];
    float y = view.matrixValues[Matrix.MTRANS_Y];
    view.matrix.postTranslate(limit(x, view.overflowX) - x, limit(y, view.overflowY) - y);
  }
  
  /**
   * With overflow 100, translation 20 becomes 0 and -150 becomes -100; with overflow -40 the page
   * is placed at 20.
   */
  private static float limit(float translation, float overflow)
  {
    if (overflow < 0) {
      return -overflow / 2;
    }
    return Math.max(-overflow, Math.min(translation, 0));
  }
}
