/*
 * Posted by the queue runner after decoding an asset; it hands the already built drawable to the
 * request's callback, and a request without a callback gets nothing.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.BitmapDrawable;

final class BitmapDeliverRunnable implements Runnable {
	final BitmapQueueRunner runner;

	final BitmapRequest request;

	final BitmapDrawable drawable;

	BitmapDeliverRunnable(BitmapQueueRunner runner, BitmapRequest item,
			BitmapDrawable bd) {
		this.runner = runner;
		this.request = item;
		this.drawable = bd;
	}

	@Override
	public final void run() {
		if (this.request.callback != null) {
			this.request.callback.onBitmapLoaded(this.drawable);
		}
	}
}
