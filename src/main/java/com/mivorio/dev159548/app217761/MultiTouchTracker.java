/*
 * Tracks two-finger gestures from raw touch events and reports each move to a listener. It keeps a
 * copy of the event that started or last advanced the gesture, plus a copy of the current one.
 * From that pair it derives the span vectors, the midpoint focus, the elapsed time and the summed
 * pressures. Span lengths are computed lazily, and -1 marks a length not yet computed for the
 * current event.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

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

	public MultiTouchTracker(Context context, MultiTouchListener listener) {
		ViewConfiguration configuration = ViewConfiguration.get(context);
		this.context = context;
		this.listener = listener;
		edgeSlop = configuration.getScaledEdgeSlop();
	}

	static float getFocusX(MotionEvent event) {
		return event.getX() - event.getRawX() + event.getX(1);
	}

	static float getFocusY(MotionEvent event) {
		return event.getY() - event.getRawY() + event.getY(1);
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
				// Starting from a clean state recycles any copies left from an earlier gesture.
				reset();
				this.prevEvent = MotionEvent.obtain(event);
				updateFromEvent(event);
				this.inProgress = true;
			}
		} else if (action == MotionEvent.ACTION_MOVE) {
			updateFromEvent(event);
			// For example, a previous pressure of 1.0 and a current one of 0.6 give a ratio of
			// 0.6, so the step is skipped and the older event stays as the base for the next move.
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
	 * Recycles both copied events, so callers must not use them afterwards; updateFromEvent needs
	 * a fresh prevEvent before it runs again.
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

	/**
	 * For example, spans of 3 and 4 give a length of 5, which is cached until the next update.
	 */
	public final float getCurrentSpan() {
		if (this.currSpan == -1.0F) {
			this.currSpan = (float) Math.sqrt(this.currSpanX * this.currSpanX + this.currSpanY * this.currSpanY);
		}
		return this.currSpan;
	}

	public final float getPreviousSpan() {
		if (this.prevSpan == -1.0F) {
			this.prevSpan = (float) Math.sqrt(this.prevSpanX * this.prevSpanX + this.prevSpanY * this.prevSpanY);
		}
		return this.prevSpan;
	}

	final void updateFromEvent(MotionEvent event) {
		if (this.currEvent != null) {
			this.currEvent.recycle();
		}
		this.currEvent = MotionEvent.obtain(event);

		// Resetting the cached values to -1 forces the getters to recompute from the new spans.
		this.currSpan = (this.prevSpan = this.spanAngle = -1.0F);
		MotionEvent prev = this.prevEvent;
		// Both events need at least two pointers, since index 1 is read from each.
		float x0 = prev.getX(0);
		float y0 = prev.getY(0);
		float x1 = prev.getX(1);
		float y1 = prev.getY(1);
		float x2 = event.getX(0);
		float y2 = event.getY(0);
		float x3 = event.getX(1);
		float y3 = event.getY(1);
		float spanX = x3 - x2;
		float spanY = y3 - y2;
		this.prevSpanX = (x1 - x0);
		this.prevSpanY = (y1 - y0);
		this.currSpanX = spanX;
		this.currSpanY = spanY;
		// The focus is the midpoint between the current two pointers.
		this.focusX = (x2 + 0.5F * spanX);
		this.focusY = (y2 + 0.5F * spanY);
		this.timeDelta = (event.getEventTime() - prev.getEventTime());
		this.currentPressure = (event.getPressure(0) + event.getPressure(1));
		this.previousPressure = (prev.getPressure(0) + prev.getPressure(1));
	}
}
