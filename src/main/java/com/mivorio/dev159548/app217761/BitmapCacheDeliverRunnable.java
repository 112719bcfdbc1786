/*
 * Posted to the loader's handler when a queued request's key is already cached. It rereads the
 * bitmap and calls back only if the cache still returns one, wrapping it in a BitmapDrawable.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

final class BitmapCacheDeliverRunnable implements Runnable {
	final BitmapQueueRunner runner;

	final BitmapRequest request;

	BitmapCacheDeliverRunnable(BitmapQueueRunner runner, BitmapRequest item) {
		this.runner = runner;
		this.request = item;
	}

	@Override
	public final void run() {
		if (request.callback != null) {

			Bitmap bitmap = runner.owner.cache
					.getBitmap(request.key);

			if (bitmap != null) {
				request.callback
						.onBitmapLoaded(new BitmapDrawable(bitmap));
			}
		}
	}
}
