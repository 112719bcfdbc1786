/*
 * Receives a loaded bitmap, delivered through BitmapLoader's handler.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.BitmapDrawable;

public interface BitmapCallback {
	public void onBitmapLoaded(BitmapDrawable drawable);
}
