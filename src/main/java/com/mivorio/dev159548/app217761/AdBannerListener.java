/*
 * Implements five c_2 methods plus a click handler. a(), b() and c() record ad loaded, failed and
 * opened events, and b() also hides the view with the stored id found under the referenced root
 * view. A click opens a fixed web address, and a short toast appears if no activity can handle it.
 */
package com.mivorio.dev159548.app217761;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.google.ads.c_2;

import java.lang.ref.WeakReference;

public final class AdBannerListener implements c_2, View.OnClickListener {
	/**
	 * Held weakly so this listener does not keep the view alive; if the view has been collected,
	 * b() only records the failure.
	 */
	final WeakReference viewRef;
	final int flags;
	final int viewId;

	public AdBannerListener(View view, int id) {
		viewRef = new WeakReference(view);
		flags = 0;
		viewId = id;
	}

	@Override
	public final void a() {
		AnalyticsUtil.trackAdLoaded();
	}

	@Override
	public final void b() {
		if (viewRef != null) {
			View v = (View) viewRef.get();

			if (v != null) {
				View layout = v.findViewById(viewId);

				if (layout != null) {
					layout.setVisibility(View.GONE);
				}
			}
		}

		AnalyticsUtil.trackAdFailed();
	}

	@Override
	public final void c() {
		AnalyticsUtil.trackAdOpened();
	}

	@Override
	public final void d() {
	}

	@Override
	public final void e() {
	}

	@Override
	public final void onClick(View v) {
		Context context = v.getContext();

		if (context != null) {
			try {
				UrlOpener.openUrl(context, "http://www.mivorio.com");

			} catch (ActivityNotFoundException e) {
				Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT)
						.show();
			}
		}
	}
}
