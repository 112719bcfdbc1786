/*
 * Posted to the loader's handler when a queued icon index is already cached. It rereads the
 * drawable and calls back only if the cache still yields one.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;

final class IconCacheDeliverRunnable implements Runnable {
	final IconQueueRunner runner;

	final IconRequest request;

	IconCacheDeliverRunnable(IconQueueRunner runner, IconRequest item) {
		this.runner = runner;
		this.request = item;
	}

	@Override
	public final void run() {
		if (request.callback != null) {

			Drawable drawable = runner.owner.cache
					.getDrawable(request.index);

			if (drawable != null) {
				request.callback
						.onDrawableLoaded(drawable);
			}
		}
	}
}
