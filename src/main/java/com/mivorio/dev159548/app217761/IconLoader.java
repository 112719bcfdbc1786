/*
 * Loads icons by index from the activity_icons typed array. loadIcon returns a cached drawable at
 * once; otherwise it queues a request and returns null. An on-demand IconQueueRunner thread then
 * reads the drawable, caches it and posts it to the callback through the handler. Indexes outside
 * the array produce no callback.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class IconLoader {
	static final String TAG = IconLoader.class.getName();

	final Handler handler = new Handler();

	final DrawableCache cache;

	final ArrayList queue;

	private final IconQueueRunner runnable = new IconQueueRunner(this);

	WeakReference contextRef = null;
	TypedArray icons = null;
	
	private Thread thread;

	/** Whether a thread is draining the queue; guarded by the queue's lock. */
	boolean running = false;

	private IconLoader(DrawableCache cache, Context context) {
		this.cache = cache;
		this.queue = new ArrayList();
		this.contextRef = new WeakReference(context);
		
		Resources res = context.getResources();
		if (res != null) {
			// Obtained once and kept for the loader's lifetime; if resources are null, icons stays
			// null and queued requests get no callback.
			this.icons = res.obtainTypedArray(R.array.activity_icons);
		}
	}

	public final Drawable loadIcon(int index, DrawableCallback callback) {
		if (this.cache.containsDrawable(index)) {
			Drawable cached = this.cache.getDrawable(index);

			if (cached != null) {
				return cached;
			}
		}

		IconRequest item = new IconRequest(this);

		item.index = index;
		item.callback = callback;

		synchronized (this.queue) {
			this.queue.add(item);

			if (!this.running) {
				this.running = true;
				this.thread = new Thread(this.runnable);
				this.thread.start();
			}
		}

		return null;
	}

	public static IconLoader create(Context context) {

		return new IconLoader(new MemoryDrawableCache(), context);
	}
}
