package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Drains the loader's queue on the worker thread.
 */
final class IconQueueRunner implements Runnable {
	final IconLoader owner;

	IconQueueRunner(IconLoader owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {

			// The thread ends once the queue is empty. The next loadIcon call then starts a new
			// thread. The loader adds and checks running under the same lock, so no request is
			// left behind by a thread that is about to end.
			while (true) {
				IconRequest item;
				synchronized (this.owner.queue) {
					if (this.owner.queue.size() == 0) {
						this.owner.running = false;
						break;
					}
					item = (IconRequest) this.owner.queue.remove(0);
				}

				if (item != null) {

					// Already cached, possibly by an earlier duplicate request, so it is delivered
					// from the cache without decoding.
					if (this.owner.cache.containsDrawable(item.index)
							&& this.owner.cache.getDrawable(item.index) != null) {
						this.owner.handler
								.post(new IconCacheDeliverRunnable(this, item));
						continue;
					}

					Context context = (this.owner.contextRef != null) ? (Context) this.owner.contextRef
							.get() : null;
					TypedArray icons = this.owner.icons;
							
					if (context != null && icons != null) {
						// safe to decode an image on the thread
						if (item.index >= 0 && item.index < icons.length()) {
							Drawable bd = icons.getDrawable(item.index);
							
							if (bd != null) {
								// Cached before posting, so duplicates still in the queue hit the
								// cache.
								this.owner.cache.putDrawable(item.index, bd);
		
								this.owner.handler.post(new IconDeliverRunnable(
										this, item, bd));
							}
						}
					}
				}
			}
		}
	}
}
