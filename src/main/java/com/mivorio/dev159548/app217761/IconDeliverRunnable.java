/*
 * Posted after the queue runner reads an icon from the typed array; it passes that drawable to the
 * request's callback if there is one.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.drawable.Drawable;

final class IconDeliverRunnable implements Runnable {
	final IconQueueRunner runner;

	final IconRequest request;

	final Drawable drawable;

	IconDeliverRunnable(IconQueueRunner runner, IconRequest item, Drawable drawable) {
		this.runner = runner;
		this.request = item;
		this.drawable = drawable;
	}

	@Override
	public final void run() {
		if (this.request.callback != null) {
			this.request.callback.onDrawableLoaded(this.drawable);
		}
	}
}
