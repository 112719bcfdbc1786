/*
 * Applies each pinch step to the image view, scaling from its current factor and clamping the
 * result between 0.9 and the max zoom.
 */
package com.mivorio.dev159548.app217761;

final class ZoomScaleListener implements ScaleGestureCallback {
	final ImageViewTouch view;

	ZoomScaleListener(ImageViewTouch view) {
		this.view = view;
	}

	public final boolean onScale(float scaleFactor, float x, float y) {
		this.view.scaled = true;
		// For example, a factor of 2 times 1.5 gives 3, which is cut to 2.5 when that is the max
		// zoom.
		float scale = this.view.currentScaleFactor * scaleFactor;
		scale = Math.min(this.view.getMaxZoom(), Math.max(scale, 0.9F));
		this.view.zoomTo(scale, x, y);
		this.view.currentScaleFactor = Math.min(this.view.getMaxZoom(), Math.max(scale, 0.9F));
		this.view.zoomDirection = 1;
		this.view.invalidate();
		return true;
	}
}
