package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

/**
 * Holds the previous and current two-pointer events and derives spans, focus, time delta and
 * summed pressure from them.
 */
public final class MultiTouchTracker {
	Context context;
	MotionEvent prevEvent;
	private MotionEvent currEvent;
	float currentPressure;
	float previousPressure;
	float edgeSlop;
	private float prevSpan;
	private float prevSpanX;
	private float prevSpanY;
	private float currSpan;
	private float currSpanX;
	private float currSpanY;
	float focusX;
	float focusY;
	long timeDelta;
	boolean inProgress;
	float spanAngle;
	MultiTouchListener listener;
	float edgeLimitX;
	float edgeLimitY;
	boolean edgeTouch;

	public MultiTouchTracker(Context paramContext, MultiTouchListener listener) {
		ViewConfiguration localViewConfiguration = ViewConfiguration.get(paramContext);
		this.context = paramContext;
		this.listener = listener;
		edgeSlop = localViewConfiguration.getScaledEdgeSlop();
	}

	/**
	 * Adds pointer 0's view-minus-screen x offset to pointer 1's x. The event needs at least two
	 * pointers.
	 */
	static float getFocusX(MotionEvent paramMotionEvent) {
		return paramMotionEvent.getX() - paramMotionEvent.getRawX() + paramMotionEvent.getX(1);
	}

	static float getFocusY(MotionEvent paramMotionEvent) {
		return paramMotionEvent.getY() - paramMotionEvent.getRawY() + paramMotionEvent.getY(1);
	}

	public final boolean isInProgress() {
		return this.inProgress;
	}

	/**
	 * A second finger down starts a pinch; each move hands the listener the new spans, and the
	 * event becomes the next step's previous one once the listener takes it. Moves whose pressure
	 * falls below two thirds of the previous one are skipped. Any finger up ends the pinch.
	 */
	public final boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (!this.inProgress) {
			if (action == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() == 2) {
				reset();
				this.prevEvent = MotionEvent.obtain(event);
				updateFromEvent(event);
				this.inProgress = true;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			updateFromEvent(event);
			if (this.currentPressure / this.previousPressure > 0.67F && this.listener.onMultiTouch(this)) {
				this.prevEvent.recycle();
				this.prevEvent = MotionEvent.obtain(event);
			}
		} else if (action == MotionEvent.ACTION_POINTER_UP || action == MotionEvent.ACTION_UP
				|| action == MotionEvent.ACTION_CANCEL) {
			reset();
		}
		return true;
	}

	/**
	 * Recycles both held copies. prevEvent is null afterwards, so it must be set again before
	 * updateFromEvent runs.
	 */
	final void reset() {
		if (this.prevEvent != null) {
			this.prevEvent.recycle();
			this.prevEvent = null;
		}
		if (this.currEvent != null) {
			this.currEvent.recycle();
			this.currEvent = null;
		}
		this.edgeTouch = false;
		this.inProgress = false;
	}

	public final float getCurrentSpan() {
		// -1 means not yet computed; updateFromEvent resets it. Example: spanX 3 and spanY 4 give
		// a span of 5.
		if (this.currSpan == -1.0F) {
			float f1 = this.currSpanX;
			float f2 = this.currSpanY;
			this.currSpan = (float) Math.sqrt(f1 * f1 + f2 * f2);
		}
		return this.currSpan;
	}

	public final float getPreviousSpan() {
		if (this.prevSpan == -1.0F) {
			float f1 = this.prevSpanX;
			float f2 = this.prevSpanY;
			this.prevSpan = (float) Math.sqrt(f1 * f1 + f2 * f2);
		}
		return this.prevSpan;
	}

	/**
	 * Both prevEvent and the incoming event need at least two pointers. prevEvent must not be
	 * null.
	 */
	final void updateFromEvent(MotionEvent paramMotionEvent) {
		if (this.currEvent != null) {
			// The old copy goes back to the pool before it is replaced.
			this.currEvent.recycle();
		}
		// Keeps its own copy, because the caller may recycle the event after dispatch.
		this.currEvent = MotionEvent.obtain(paramMotionEvent);

		// Invalidates the cached spans and angle so the getters recompute them from the new
		// deltas.
		this.currSpan = (this.prevSpan = this.spanAngle = -1.0F);
		MotionEvent localMotionEvent = this.prevEvent;
		float x0 = localMotionEvent.getX(0);
		float y0 = localMotionEvent.getY(0);
		float x1 = localMotionEvent.getX(1);
		float y1 = localMotionEvent.getY(1);
		float x2 = paramMotionEvent.getX(0);
		float y2 = paramMotionEvent.getY(0);
		float x3 = paramMotionEvent.getX(1);
		float y3 = paramMotionEvent.getY(1);
		float f7 = x3 - x2;
		float f8 = y3 - y2;
		this.prevSpanX = (x1 - x0);
		this.prevSpanY = (y1 - y0);
		this.currSpanX = f7;
		this.currSpanY = f8;
		// The focus is the midpoint between the two current pointers.
		this.focusX = (x2 + 0.5F * f7);
		this.focusY = (y2 + 0.5F * f8);
		this.timeDelta = (paramMotionEvent.getEventTime() - localMotionEvent.getEventTime());
		this.currentPressure = (paramMotionEvent.getPressure(0) + paramMotionEvent.getPressure(1));
		this.previousPressure = (localMotionEvent.getPressure(0) + localMotionEvent.getPressure(1));
	}
}
