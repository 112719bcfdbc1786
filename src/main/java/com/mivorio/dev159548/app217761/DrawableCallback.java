/*
 * Receives a loaded icon drawable, delivered through IconLoader's handler.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;

public interface DrawableCallback {
	public void onDrawableLoaded(Drawable drawable);
}
