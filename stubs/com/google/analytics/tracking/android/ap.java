package com.google.analytics.tracking.android;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the analytics SDK's entry point, which is not to be had here. It hands out trackers
 * that keep and log their hits, and answers opt-out requests with its opt-out setting.
 */
public final class ap {
    static final String TAG = "Analytics";

    private static ap instance;

    private boolean optOut = false;

    private ap() {
    }

    /** The process-wide instance. */
    public static synchronized ap a(Context context) {
        if (instance == null) {
            instance = new ap();
        }
        return instance;
    }

    /** A tracker for the given property id. */
    public final bn a(String trackingId) {
        Log.i(TAG, "tracker " + trackingId);
        return new bn(trackingId);
    }

    /** Asks for the opt-out setting; the callback gets the answer. */
    public final void a(as callback) {
        callback.a(optOut);
    }

    /** Sets the opt-out setting. */
    public final void b(boolean optOut) {
        this.optOut = optOut;
        Log.i(TAG, "opt out " + optOut);
    }
}
