/*
 * Drawable storage keyed by icon index, used by IconLoader and its queue runner.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;

public interface DrawableCache {
	public Drawable getDrawable(int key);

	public void putDrawable(int key, Drawable drawable);

	public boolean containsDrawable(int key);
}
