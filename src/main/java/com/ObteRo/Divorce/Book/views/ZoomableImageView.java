/*
 * Draws its bitmap through a Matrix, and on every measure scales the bitmap to fit the view and
 * centres it. Touch and pinch events go to ZoomTouchListener and ZoomScaleListener, which both
 * receive this view. setImageBitmap must run before measuring so the bitmap size is known.
 */
package com.ObteRo.Divorce.Book.views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;

public class ZoomableImageView extends ImageView
{
	// these PointF objects are used to record the point(s) the user is touching
	public PointF lastTouch = new PointF();
	public PointF startTouch = new PointF();

	// viewDimensions
	public float viewWidth;
	public float viewHeight;
	public float offsetX;
	public float offsetY;
	public float overflowX;
	public float overflowY;

	float bitmapWidth;
	float bitmapHeight;

	public float contentWidth;
	public float contentHeight;

	public Matrix matrix = new Matrix();
	public ScaleGestureDetector scaleDetector;

	public int touchMode = ZoomTouchListener.NONE;
	public float[] matrixValues;

	public float minZoom = 1f;
	public float maxZoom = 4f;
	public float currentZoom = 1f;

	Context context;

	public ZoomableImageView(final Context context, AttributeSet attrs)
	{
		super(context, attrs);
		super.setClickable(true);
		this.context = context;

		scaleDetector = new ScaleGestureDetector(context, new ZoomScaleListener(this));
		matrix.setTranslate(1f, 1f);
		matrixValues = new float[9];
		setImageMatrix(matrix);
		// MATRIX scale type makes ImageView draw with the image matrix instead of its own fitting.
		setScaleType(ScaleType.MATRIX);

		// Handle the touch events
		setOnTouchListener(new ZoomTouchListener(this));
	}

	@Override
	public void setImageBitmap(Bitmap bitmap)
	{
		super.setImageBitmap(bitmap);
		bitmapWidth = bitmap.getWidth();
		bitmapHeight = bitmap.getHeight();
	}

	public void setMaxZoom(float x)
	{
		maxZoom = x;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		viewWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		viewHeight = View.MeasureSpec.getSize(heightMeasureSpec);

		// Rescales image on screen rotation
		// bitmapWidth and bitmapHeight stay 0 until setImageBitmap runs, so measuring earlier
		// divides by zero and gives Infinity or NaN.
		float scaleX = viewWidth / bitmapWidth;
		float scaleY = viewHeight / bitmapHeight;
		// The smaller factor keeps the whole bitmap visible: a 1080x1920 view with a 540x1200
		// bitmap gives scaleX 2 and scaleY 1.6, so scale is 1.6.
		float scale = Math.min(scaleX, scaleY);
		matrix.setScale(scale, scale);
		setImageMatrix(matrix);
		// Each measure, rotation included, resets the zoom to 1.
		currentZoom = 1f;

		// Half the leftover space centres the image; in the example, 1080 - 864 = 216, so offsetX
		// is 108 and offsetY is 0.
		offsetY = viewHeight - (scale * bitmapHeight);
		offsetX = viewWidth - (scale * bitmapWidth);
		offsetY /= 2;
		offsetX /= 2;

		matrix.postTranslate(offsetX, offsetY);

		// Equals the scaled bitmap size, 864x1920 in the example.
		contentWidth = (viewWidth - (2 * offsetX));
		contentHeight = (viewHeight - (2 * offsetY));

		// At zoom 1 this gives -2 * offset, so -216 for X and 0 for Y in the example.
		overflowX = viewWidth * currentZoom - viewWidth - (2 * offsetX * currentZoom);
		overflowY = viewHeight * currentZoom - viewHeight - (2 * offsetY * currentZoom);

		setImageMatrix(matrix);
	}

}
