/*
 * Zooms an image view linearly around a fixed focus point, reposting itself on the view's handler
 * until the duration has passed.
 */
package com.mivorio.dev159548.app217761;

final class ZoomAnimationRunnable implements Runnable {
	final ImageViewTouchBase view;
	final float duration;
	final long startTime;
	final float startScale;
	final float scaleDelta;
	final float focusX;
	final float focusY;

	ZoomAnimationRunnable(ImageViewTouchBase view, float duration, long startTime, float startScale, float scaleDelta, float focusX, float focusY){
		this.view = view;
		this.duration = duration;
		this.startTime = startTime;
		this.startScale = startScale;
		this.scaleDelta = scaleDelta;
		this.focusX = focusX;
		this.focusY = focusY;
	}

	public final void run() {
		long now = System.currentTimeMillis();
		float currentMs = Math.min(this.duration, now - this.startTime);
		// scaleDelta is a change per millisecond; for example, a start of 1, a delta of 0.005 and
		// a duration of 200 end at scale 2.
		float currentScale = this.startScale + this.scaleDelta * currentMs;
		this.view.zoomTo(currentScale, this.focusX, this.focusY);
		if (currentMs < this.duration)
			this.view.handler.post(this);
	}
}
