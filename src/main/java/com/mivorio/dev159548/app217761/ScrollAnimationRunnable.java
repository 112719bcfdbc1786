/*
 * Scrolls an image view by a fixed offset over 500 ms with a cubic ease-out, reposting itself on
 * the view's handler each frame. Each run applies only the change since the previous run. When
 * time is up, it scrolls by the left and top of the view's center rect if either is nonzero.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.RectF;

final class ScrollAnimationRunnable implements Runnable {
	final ImageViewTouchBase view;
	final float deltaScrollX;
	final float deltaScrollY;
	final long startTime;
	final float duration;
	float previousX;
	float previousY;
	
	ScrollAnimationRunnable(ImageViewTouchBase view, long startTime, float deltaScrollX, float deltaScrollY) {
		this.view = view;
		this.duration = 500.0F;
		this.startTime = startTime;
		this.deltaScrollX = deltaScrollX;
		this.deltaScrollY = deltaScrollY;
		this.previousX = 0.0F;
		this.previousY = 0.0F;
	}
	
	public final void run() {
		long now = System.currentTimeMillis();
		// Clamping to the duration makes the last run land exactly on the full offset; for
		// example, 250 ms into a 100 px scroll gives 87.5 px.
		float currentMs = Math.min(this.duration, now - this.startTime);
		float currentScrollX = Easing.easeOutCubic(currentMs, this.deltaScrollX, this.duration);
		float currentScrollY = Easing.easeOutCubic(currentMs, this.deltaScrollY, this.duration);
		this.view.translateBy(currentScrollX - this.previousX, currentScrollY - this.previousY);
		this.previousX = currentScrollX;
		this.previousY = currentScrollY;
		if (currentMs < this.duration) {
			this.view.handler.post(this);
		} else {
			RectF centerRect = this.view.getCenter();
			if (centerRect.left != 0.0F || centerRect.top != 0.0F) {
				this.view.scrollBy(centerRect.left, centerRect.top);
			}
		}
	}
}
