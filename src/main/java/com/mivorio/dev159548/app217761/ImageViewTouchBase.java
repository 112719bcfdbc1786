/*
 * Keeps three matrices: the base fit, the supplementary zoom and pan, and their product, which the
 * ImageView draws. setImageState recomputes the fit and the max zoom, or defers to onLayout while
 * the view has no size. Every zoom and move edits only the supplementary matrix, then sets the
 * product. Except in translateBy, it then shifts by getCenter, so the photo stays centred or edge
 * to edge. Animations run as runnables posted on the handler.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * ImageView drawn through a matrix: the base matrix fits the photo into the view, centred, and
 * the supplementary matrix holds the user's zoom and pan on top of it. A scale of 1 is the fit.
 */
public class ImageViewTouchBase extends ImageView {

	final Handler handler = new Handler();

	private final Matrix baseMatrix = new Matrix();

	private final Matrix suppMatrix = new Matrix();

	/**
	 * Reused for every result, so the matrix getImageViewMatrix returns is overwritten by the next
	 * call and must not be kept.
	 */
	private final Matrix displayMatrix = new Matrix();

	private final float[] matrixValues = new float[9];

	private Bitmap image;

	private int rotation;

	private float maxZoom = 1.0F;

	/** Set while a photo waits for the first layout. */
	private Runnable layoutRunnable;

	public ImageViewTouchBase(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ImageView.ScaleType.MATRIX);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// Cleared before running, so a runnable that defers again is not wiped.
		Runnable pending = layoutRunnable;
		if (pending != null) {
			layoutRunnable = null;
			pending.run();
		} else if (changed && image != null) {
			setBaseMatrix();
			setImageMatrix(getImageViewMatrix());
		}
	}

	/**
	 * Shows the photo turned by rotation degrees, fitted to the view. With animate the zoom goes
	 * back to the fit smoothly, else at once. Before the view has a size, the photo is kept and
	 * applied at the first layout.
	 */
	public void setImageState(Bitmap image, int rotation, boolean animate) {
		if (getWidth() <= 0) {
			// Only the newest deferred photo survives, since each call replaces the runnable.
			layoutRunnable = new ZoomRestoreRunnable(this, new ZoomState(image, rotation), animate);
			return;
		}
		this.image = image;
		this.rotation = rotation;
		super.setImageBitmap(image);
		if (image == null) {
			return;
		}
		setBaseMatrix();
		// A 2000x1000 photo, unrotated, in a 500x800 view: max(4, 1.25) x 4 gives 16.
		maxZoom = Math.max(getRotatedWidth() / (float) getWidth(), getRotatedHeight() / (float) getHeight()) * 4.0F;
		if (animate) {
			setImageMatrix(getImageViewMatrix());
			// Shows the new fit with the old zoom first, then animates back to 1 about the view's
			// centre over 200 ms.
			zoomTo(1.0F, getWidth() / 2.0F, getHeight() / 2.0F, 200.0F);
		} else {
			suppMatrix.reset();
			setImageMatrix(getImageViewMatrix());
		}
	}

	private int getRotatedWidth() {
		// Any quarter turn off a multiple of 180, including -90 and 270, swaps the sides.
		return rotation % 180 == 0 ? image.getWidth() : image.getHeight();
	}

	private int getRotatedHeight() {
		return rotation % 180 == 0 ? image.getHeight() : image.getWidth();
	}

	private void setBaseMatrix() {
		float viewWidth = getWidth();
		float viewHeight = getHeight();
		// A 1000x500 photo in a 500x800 view: min(0.5, 1.6) gives 0.5, so it is drawn 500x250.
		float fit = Math.min(viewWidth / getRotatedWidth(), viewHeight / getRotatedHeight());
		baseMatrix.reset();
		// Turned about the photo's centre, scaled to fit, then centred in the view.
		baseMatrix.postTranslate(-image.getWidth() / 2.0F, -image.getHeight() / 2.0F);
		baseMatrix.postRotate(rotation);
		baseMatrix.postScale(fit, fit);
		baseMatrix.postTranslate(viewWidth / 2.0F, viewHeight / 2.0F);
	}

	final Matrix getImageViewMatrix() {
		displayMatrix.set(baseMatrix);
		// postConcat applies the user's zoom after the fit, in view pixels, so zoom focus points
		// are view coordinates.
		displayMatrix.postConcat(suppMatrix);
		return displayMatrix;
	}

	public float getScale() {
		suppMatrix.getValues(matrixValues);
		// The supplementary matrix only ever gets scales and translations, so its x scale is the
		// zoom factor.
		return matrixValues[Matrix.MSCALE_X];
	}

	public float getMaxZoom() {
		return maxZoom;
	}

	/**
	 * Scales about (x, y) to the given scale, then keeps the photo centred or filling the view.
	 */
	public void zoomTo(float scale, float x, float y) {
		// Relative to the current zoom: going from 2 to 3 scales the matrix by 1.5.
		float deltaScale = scale / getScale();
		suppMatrix.postScale(deltaScale, deltaScale, x, y);
		setImageMatrix(getImageViewMatrix());
		RectF center = getCenter();
		translateBy(center.left, center.top);
	}

	/**
	 * Animates the zoom from the current scale to the given one over durationMs.
	 */
	public void zoomTo(float scale, float x, float y, float durationMs) {
		float oldScale = getScale();
		// The rate is per millisecond: from 1 to 3 over 200 ms gives 0.01.
		handler.post(new ZoomAnimationRunnable(this, durationMs, System.currentTimeMillis(), oldScale, (scale - oldScale) / durationMs, x, y));
	}

	/**
	 * Moves the photo without the correction, as a fling does frame by frame.
	 */
	public void translateBy(float dx, float dy) {
		suppMatrix.postTranslate(dx, dy);
		setImageMatrix(getImageViewMatrix());
	}

	/**
	 * Moves the photo, then corrects it so that no gap opens at an edge.
	 */
	public void scrollBy(float x, float y) {
		translateBy(x, y);
		RectF center = getCenter();
		translateBy(center.left, center.top);
	}

	/**
	 * The shift (left, top) that centres the photo along a side where it is smaller than the view,
	 * and closes any gap at an edge where it is larger.
	 */
	public RectF getCenter() {
		RectF center = new RectF(0.0F, 0.0F, 0.0F, 0.0F);
		if (image == null) {
			return center;
		}
		RectF rect = new RectF(0.0F, 0.0F, image.getWidth(), image.getHeight());
		// mapRect gives the bounding box of the mapped photo, so rotation is covered.
		getImageViewMatrix().mapRect(rect);
		center.left = centerShift(rect.left, rect.right, getWidth());
		center.top = centerShift(rect.top, rect.bottom, getHeight());
		return center;
	}

	private static float centerShift(float start, float end, int size) {
		// A photo spanning 50 to 350 in a 500 view is narrower than the view: (500 − 300) / 2 − 50
		// = 50 moves it to 100..400. One spanning 20 to 820 is shifted by −20, and one spanning
		// −350 to 450 by 50.
		if (end - start < size) {
			return (size - (end - start)) / 2.0F - start;
		} else if (start > 0.0F) {
			return -start;
		} else if (end < size) {
			return size - end;
		}
		return 0.0F;
	}
}
