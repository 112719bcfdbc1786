/*
 * Implements a(boolean) by passing the flag unchanged to the OptOutCallback that
 * AnalyticsTracker.setCallback supplies.
 */
package com.mivorio.dev159548.app217761;

final class TrackerCallbackAdapter implements com.google.analytics.tracking.android.as {
    final AnalyticsTracker tracker;
    final OptOutCallback callback;

    TrackerCallbackAdapter(AnalyticsTracker tracker, OptOutCallback callback) {
        this.tracker = tracker;
        this.callback = callback;
    }

    @Override
    public final void a(boolean b) {
        this.callback.onOptOutChanged(b);
    }


}
