/*
 * Wraps an analytics tracker behind the single shared instance from TrackerHolder, which needs
 * init with a context before tracking does anything; until then the track, dispatch and callback
 * methods return silently. The first init that receives a context registers an opt-out callback
 * and installs an uncaught-exception handler that wraps the previous default handler. The callback
 * feeds the negated opt-out value back into the stored analytics setting.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;

public final class AnalyticsTracker {

    private static boolean enabled = true;

    private Context context;
    private com.google.analytics.tracking.android.ap tracker;
    private com.google.analytics.tracking.android.bn defaultTracker;

    public static AnalyticsTracker getInstance() {
        return TrackerHolder.instance;
    }

    AnalyticsTracker() {
    }

    public final void init(Context context) {
        // Computed before this.context is assigned, so it is true only while no earlier call has
        // stored a context. Later calls skip the callback and handler setup, which keeps the
        // exception handler from being wrapped a second time.
        boolean bInit = this.context == null;


        if (context != null && enabled) {
            this.context = context.getApplicationContext();

            tracker = com.google.analytics.tracking.android.ap.a(context);
            defaultTracker = tracker.a("UA-XXXXXXXX-X");

            defaultTracker.a(true);
            defaultTracker.b("3.0.10");
        }

        if (bInit && defaultTracker != null) {
            setCallback(new OptOutCallbackAdapter(this));

            com.google.analytics.tracking.android.v.a().a(300);
            final com.google.analytics.tracking.android.s handler = new com.google.analytics.tracking.android.s(
                    defaultTracker,
                    com.google.analytics.tracking.android.v.a(),
                    Thread.getDefaultUncaughtExceptionHandler(),
                    this.context);

            // Replaces the process-wide default handler; the previous one was passed into the
            // wrapper above.
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
    }

    final boolean isInitialized() {
        return defaultTracker != null;
    }

    public final void setCallback(OptOutCallback callback) {
        if (tracker != null) {
            tracker.a(new TrackerCallbackAdapter(this, callback));
        }
    }

    public final void trackScreen(String screenName) {
        if (defaultTracker != null && enabled) {
            defaultTracker.c(screenName);
        }
    }

    public final void trackEvent(String category, String action, String label, Long value) {
        if (defaultTracker != null && enabled) {
            if (label == null) {
                // A null label becomes the package name string, so every event sent carries a
                // label.
                label = "com.mivorio.dev159548.app217761";
            }

            defaultTracker.a(category, action, label, value);
        }
    }

    public final void setDispatchEnabled(boolean enabled) {
        if (tracker != null) {
            tracker.b(enabled);
        }
    }

    public final void trackEmptyEvent() {
        trackEvent("", "", "", 0L);
    }

    /**
     * Stores the enabled flag. OptOutCallbackAdapter passes the negated opt-out value.
     */
    public final void setAnalyticsEnabled(boolean enabled) {
        AnalyticsUtil.setAnalyticsEnabled(context, enabled);
    }
}
