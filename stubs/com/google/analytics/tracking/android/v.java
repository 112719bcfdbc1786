package com.google.analytics.tracking.android;

import android.util.Log;

/**
 * Stand-in for the analytics SDK's hit dispatcher. Hits stay with their tracker; this only keeps
 * the dispatch period.
 */
public final class v {
    private static final v instance = new v();

    int periodSeconds;

    public static v a() {
        return instance;
    }

    public final void a(int periodSeconds) {
        this.periodSeconds = periodSeconds;
        Log.i(ap.TAG, "dispatch period " + periodSeconds + " s");
    }
}
