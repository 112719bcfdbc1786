/*
 * Keyed bitmap storage used by BitmapLoader and its queue runner.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;

public interface BitmapCache {
	public Bitmap getBitmap(String key);

	public void putBitmap(String key, Bitmap bitmap);

	public boolean containsBitmap(String key);
}
