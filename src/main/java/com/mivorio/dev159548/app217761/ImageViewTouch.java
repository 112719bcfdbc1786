/*
 * Routes touch events to two detectors. A MultiTouchTracker reports pinches back through
 * onMultiTouch, and a GestureDetector driven by a TouchGestureListener takes the other gestures.
 * Pinch steps reach a ZoomScaleListener as span ratios. All zooming and moving goes through the
 * matrix methods of ImageViewTouchBase.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Photo view that zooms with a pinch or a double tap, pans with a drag and glides with a fling.
 * A single tap is a click and a long press a long click.
 */
public class ImageViewTouch extends ImageViewTouchBase implements MultiTouchListener {

	/** The zoom the gestures work from; 1 is the fit. */
	float currentScaleFactor = 1.0F;

	/** Set once the view has been pinch-scaled. */
	boolean scaled = false;

	/** 1 while double taps zoom in, -1 when the next one goes back to the fit. */
	int zoomDirection = 1;

	final MultiTouchTracker scaleDetector;

	private final GestureDetector gestureDetector;

	private final ScaleGestureCallback scaleListener = new ZoomScaleListener(this);

	public ImageViewTouch(Context context, AttributeSet attrs) {
		super(context, attrs);
		scaleDetector = new MultiTouchTracker(context, this);
		gestureDetector = new GestureDetector(context, new TouchGestureListener(this), null, true);
		setLongClickable(true);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Every event reaches the pinch tracker first; while a pinch runs the gesture detector
		// gets nothing, so two moving fingers are not also read as a drag or a fling.
		scaleDetector.onTouchEvent(event);
		if (!scaleDetector.isInProgress()) {
			gestureDetector.onTouchEvent(event);
		}
		// Always true, so the view keeps receiving the rest of each gesture.
		return true;
	}

	@Override
	public final boolean onMultiTouch(MultiTouchTracker tracker) {
		// Span ratio since the last step: fingers moving from 200 to 220 pixels apart give 1.1.
		return scaleListener.onScale(tracker.getCurrentSpan() / tracker.getPreviousSpan(), tracker.focusX, tracker.focusY);
	}

	/**
	 * Each double tap zooms in by a third of the max zoom until the next step would pass it, then
	 * to the max zoom; the one after goes back to the fit.
	 */
	final float nextDoubleTapScale(float scale, float maxZoom) {
		// With maxZoom 6 the step is 2. From 1, 1 + 4 ≤ 6 gives 3. From 3, 7 > 6 gives 6 and flips
		// the direction, and the next tap returns 1.
		float step = maxZoom / 3.0F;
		if (zoomDirection == 1) {
			if (scale + step * 2.0F <= maxZoom) {
				return scale + step;
			}
			zoomDirection = -1;
			return maxZoom;
		}
		zoomDirection = 1;
		return 1.0F;
	}

	/**
	 * Glides by the given distance, slowing down to a stop.
	 */
	final void flingBy(float dx, float dy) {
		handler.post(new ScrollAnimationRunnable(this, System.currentTimeMillis(), dx, dy));
	}

	/**
	 * Called after a long press has performed the long click; the gesture detector ends the
	 * gesture itself, so nothing is left to do.
	 */
	static void afterLongPress() {
	}
}
