/*
 * Delivers a loaded bitmap to an image view only if the view still waits for the same key. The
 * view is held through a soft reference, so a pending load does not keep it alive.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewBitmapCallback implements BitmapCallback {
    private final SoftReference imageRef;
    private final String tagKey;

    public ImageViewBitmapCallback(ImageView view, String key) {
        this.imageRef = new SoftReference(view);
        this.tagKey = key;
    }

    @Override
    public final void onBitmapLoaded(BitmapDrawable bitmap) {
        boolean keymatch;
        ImageView imageView = (ImageView) this.imageRef.get();
        if (imageView != null) {
            Object tag = imageView.getTag();
            if (tag != null && (tag instanceof String)) {
                String imgtag = (String) tag;
                if (imgtag == null) {
                    keymatch = true;
                } else {
                    keymatch = imgtag.equalsIgnoreCase(this.tagKey);
                }
                // A reused view carries a different tag, so a stale bitmap is dropped. Clearing
                // the tag after setting the bitmap also makes later deliveries be ignored.
                if (keymatch) {
                    imageView.setImageDrawable(bitmap);
                    imageView.setTag(null);
                }
            }
        }
    }
}
