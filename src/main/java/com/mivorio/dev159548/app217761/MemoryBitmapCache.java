/*
 * Keeps bitmaps behind soft references, with synchronized methods so the loader thread and callers
 * share one map. An entry whose bitmap was reclaimed still counts as contained, while getBitmap
 * then returns null, so callers check both.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryBitmapCache implements BitmapCache {
    private final HashMap map = new HashMap();

    @Override
    public final synchronized Bitmap getBitmap(String key) {
        SoftReference ref = (SoftReference) this.map.get(key);

        return (Bitmap) ref.get();
    }

    @Override
    public final synchronized void putBitmap(String key, Bitmap bitmap) {
        SoftReference ref = new SoftReference(bitmap);

        this.map.put(key, ref);
    }

    @Override
    public final synchronized boolean containsBitmap(String key) {
        return this.map.containsKey(key);
    }
}
