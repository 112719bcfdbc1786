/*
 * Turns an opt-out value into the stored analytics setting by negating it, through the shared
 * tracker instance.
 */
package com.mivorio.dev159548.app217761;

final class OptOutCallbackAdapter implements OptOutCallback {
    final AnalyticsTracker tracker;

    OptOutCallbackAdapter(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOptOutChanged(boolean optOut) {
        AnalyticsTracker.getInstance().setAnalyticsEnabled(!optOut);
    }
}
