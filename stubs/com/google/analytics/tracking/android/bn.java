/*
 * Hits are never sent anywhere here, whereas the real tracker sends them to Google Analytics.
 */
package com.google.analytics.tracking.android;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the analytics SDK's tracker. Each hit is kept in hits and written to the log
 * under the tag "Analytics".
 */
public final class bn {
    final String trackingId;

    final List<String> hits = new ArrayList<String>();

    private boolean anonymizeIp;

    private String appVersion;

    bn(String trackingId) {
        this.trackingId = trackingId;
    }

    /** Whether the hits are sent without the full address. */
    public final void a(boolean anonymizeIp) {
        this.anonymizeIp = anonymizeIp;
    }

    /** The app version sent with each hit. */
    public final void b(String appVersion) {
        this.appVersion = appVersion;
    }

    /** A screen view. */
    public final void c(String screenName) {
        hit("screen " + screenName);
    }

    /** An event. */
    public final void a(String category, String action, String label, Long value) {
        hit("event " + category + "/" + action + "/" + label + "/" + value);
    }

    final synchronized void hit(String hit) {
        hits.add(hit);
        Log.i(ap.TAG, hit + " (" + trackingId + ", version " + appVersion + ", anonymous " + anonymizeIp + ")");
    }
}
