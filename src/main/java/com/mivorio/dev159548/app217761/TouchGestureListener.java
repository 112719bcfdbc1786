/*
 * Turns single-finger gestures on a zoomable image view into zoom, fling, scroll, click and
 * long-click actions, and ignores fling and scroll while a pinch is running.
 */
package com.mivorio.dev159548.app217761;

import android.view.GestureDetector;
import android.view.MotionEvent;

final class TouchGestureListener extends GestureDetector.SimpleOnGestureListener {
	final ImageViewTouch touchView;

	TouchGestureListener(ImageViewTouch view) {
		this.touchView = view;
	}
	
	public final boolean onDoubleTap(MotionEvent e) {
		float originalScale = this.touchView.getScale();
		float elasticScale = this.touchView.nextDoubleTapScale(originalScale, this.touchView.getMaxZoom());
		// Clamps the next scale to the range from 0.9 to the max zoom; for example, a max of 3 and
		// a next scale of 4 give 3, which is animated over 200 ms.
		float scale = Math.min( this.touchView.getMaxZoom(), Math.max(elasticScale, 0.9F) );
		this.touchView.currentScaleFactor = scale;
		this.touchView.zoomTo(scale, e.getX(), e.getY(), 200.0F);
		this.touchView.invalidate();
		return super.onDoubleTap(e);
	}
	
	public final boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
		boolean consumed = false;
		
		// Multi-pointer flings and flings during a pinch are left unconsumed.
		if ((e1.getPointerCount() <= 1) && (e2.getPointerCount() <= 1)) {
			if (!this.touchView.scaleDetector.isInProgress()) {
				this.touchView.flingBy(velocityX / 3.0F, velocityY / 3.0F);
				this.touchView.invalidate();
				consumed = super.onFling(e1, e2, velocityX, velocityY);
			}
		}
		
		return consumed;
	}
	
	public final void onLongPress(MotionEvent e)
	{
		super.onLongPress(e);
		
		// Once the view has been scaled, long presses no longer trigger a long click.
		if (!this.touchView.scaled) {
			this.touchView.performLongClick();
			ImageViewTouch.afterLongPress();
		}
	}
	
	public final boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
		boolean consumed = false;
		
		if (e1 != null && e2 != null && e1.getPointerCount() <= 1 && e2.getPointerCount() <= 1) {
			if (!this.touchView.scaleDetector.isInProgress()) {
				if (this.touchView.getScale() != 1.0F) {
					// The distances are negated because the detector reports them as previous
					// minus current position; at scale 1, scrolling is skipped.
					this.touchView.scrollBy(-distanceX, -distanceY);
					this.touchView.invalidate();
					consumed = super.onScroll(e1, e2, distanceX, distanceY);
				}
			}
		}
		
		return consumed;
	}
	
	public final boolean onSingleTapConfirmed(MotionEvent e) {
		if (this.touchView.performClick()) {
			return true;
		}
		
		return super.onSingleTapConfirmed(e);
	}
}
