package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;

/**
 * Cache of bitmaps keyed by asset path.
 */
public interface BitmapCache {
	public Bitmap getBitmap(String paramString);

	public void putBitmap(String paramString, Bitmap paramBitmap);

	public boolean containsBitmap(String paramString);
}
