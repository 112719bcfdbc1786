/*
 * ImageViewTouch hands every pinch step to its ZoomScaleListener through this.
 */
package com.mivorio.dev159548.app217761;

/**
 * Told of each pinch step: the span ratio since the last step and the focus between the fingers.
 */
interface ScaleGestureCallback {
    boolean onScale(float scaleFactor, float x, float y);
}
