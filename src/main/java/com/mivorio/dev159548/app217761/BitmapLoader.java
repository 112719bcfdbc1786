/*
 * Loads bitmaps from app assets by name. loadBitmap answers immediately from the memory cache when
 * it can; otherwise it queues a request and returns null. A background BitmapQueueRunner thread
 * then decodes each asset, caches it and posts the result to the callback through the handler. The
 * thread is started on demand and exits once the queue is empty.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class BitmapLoader {
	static final String TAG = BitmapLoader.class.getName();

	/**
	 * Created on the thread that constructs the loader, so callbacks run on that thread's looper.
	 */
	final Handler handler = new Handler();

	final BitmapCache cache;

	final ArrayList queue;

	private final BitmapQueueRunner runnable = new BitmapQueueRunner(this);

	WeakReference contextRef = null;
	
	private Thread thread;

	/** Whether a thread is draining the queue; guarded by the queue's lock. */
	boolean running = false;

	private BitmapLoader(BitmapCache cache, Context context) {
		this.cache = cache;
		this.queue = new ArrayList();
		this.contextRef = new WeakReference(context);

	}

	public final BitmapDrawable loadBitmap(String imageName,
			BitmapCallback callback) {
		if (this.cache.containsBitmap(imageName)) {
			Bitmap cached = this.cache.getBitmap(imageName);

			if (cached != null) {
				return new BitmapDrawable(cached);
			}
		}

		BitmapRequest item = new BitmapRequest(this);

		item.key = imageName;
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

	public static BitmapLoader create(Context context) {

		return new BitmapLoader(new MemoryBitmapCache(), context);
	}
}
