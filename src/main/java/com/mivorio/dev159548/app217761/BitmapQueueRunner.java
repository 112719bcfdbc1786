package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;

import java.io.IOException;
import java.io.InputStream;

final class BitmapQueueRunner implements Runnable {
	final BitmapLoader owner;

	BitmapQueueRunner(BitmapLoader owner) {
		this.owner = owner;
	}

	public final void run() {
		synchronized (this) {

			while (true) {
				BitmapRequest item;
				// The loader adds and checks running under the same lock, so no request is left
				// behind by a thread that is about to end.
				synchronized (this.owner.queue) {
					if (this.owner.queue.size() == 0) {
						this.owner.running = false;
						break;
					}
					item = (BitmapRequest) this.owner.queue.remove(0);
				}

				// Already cached, possibly by an earlier duplicate request, so the asset is not
				// decoded again.
				if (this.owner.cache.containsBitmap(item.key)
						&& this.owner.cache.getBitmap(item.key) != null) {
					this.owner.handler
							.post(new BitmapCacheDeliverRunnable(this, item));
					continue;
				}

				Context context = (this.owner.contextRef != null) ? (Context) this.owner.contextRef
						.get() : null;
				// If the context has been collected, the request is dropped without a callback.
				if (context != null) {
					// safe to decode an image on the thread
					try {
						AssetManager assets = context.getResources().getAssets();

						InputStream is = assets.open(item.key);

						Resources res = context.getResources();
						final BitmapDrawable bd = new BitmapDrawable(res, is);
						is.close();

						// Only the raw bitmap is cached. The freshly decoded drawable is what gets
						// delivered.
						this.owner.cache.putBitmap(item.key, bd.getBitmap());

						this.owner.handler.post(new BitmapDeliverRunnable(
								this, item, bd));
					} catch (IOException catched) {
						// The image could not be loaded so it is not displayed.
					}
				}
			}
		}
	}
}
