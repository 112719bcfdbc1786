/*
 * Sets a loaded drawable only while the ImageView still carries the expected Integer tag, so a
 * view rebound to another item ignores stale results. The tag is cleared after a match, so later
 * deliveries are ignored too.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import java.lang.ref.SoftReference;

public final class ImageViewDrawableCallback implements DrawableCallback {

	private final SoftReference viewRef;

	private final int expectedTag;

	public ImageViewDrawableCallback(ImageView view, int tag) {
		viewRef =  new SoftReference<ImageView>(view);
		expectedTag = tag;
	}

	@Override
	public final void onDrawableLoaded(Drawable drawable) {
		ImageView view = (ImageView) viewRef.get();

		if (view != null) {
			Object lastTag = view.getTag();

			if (lastTag != null && lastTag instanceof Integer) {
				int intTag = ((Integer) lastTag).intValue();

				if (intTag == expectedTag) {
					view.setImageDrawable(drawable);

					view.setTag(null);
				}
			}
		}
	}

}
