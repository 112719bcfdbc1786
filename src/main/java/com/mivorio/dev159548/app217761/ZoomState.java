/*
 * Immutable pair that ImageViewTouchBase keeps when setImageState runs before the view has a
 * width, applied at the next layout.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;

/**
 * A photo and its rotation in degrees, kept until the view can apply them.
 */
final class ZoomState {
    final Bitmap image;
    private final int rotation;

    ZoomState(Bitmap image, int rotation) {
        this.image = image;
        this.rotation = rotation;
    }

    int getRotation() {
        return rotation;
    }
}
