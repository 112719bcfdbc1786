/*
 * Keeps drawables behind soft references under boxed index keys, with synchronized methods shared
 * by the loader thread and callers. A reclaimed entry still counts as contained while getDrawable
 * returns null, so callers check both.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;

import java.lang.ref.SoftReference;
import java.util.HashMap;

public final class MemoryDrawableCache implements DrawableCache {
    private final HashMap map = new HashMap();

    @Override
    public final synchronized Drawable getDrawable(int key) {
        SoftReference ref = (SoftReference) this.map.get(key);

        return (Drawable) ref.get();
    }

    @Override
    public final synchronized void putDrawable(int key, Drawable drawable) {
        SoftReference ref = new SoftReference(drawable);

        this.map.put(key, ref);
    }

    @Override
    public final synchronized boolean containsDrawable(int key) {
        return this.map.containsKey(key);
    }
}
