package com.mivorio.dev159548.app217761;

final class OptOutCallbackAdapter implements com.mivorio.dev159548.app217761.OptOutCallback {
    final com.mivorio.dev159548.app217761.AnalyticsTracker tracker;

    OptOutCallbackAdapter(com.mivorio.dev159548.app217761.AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public final void onOptOutChanged(boolean optOut) {
        // Turns the opt-out flag into an enabled flag. It goes through the singleton, not the
        // stored tracker.
        com.mivorio.dev159548.app217761.AnalyticsTracker.getInstance().setOptOut(!optOut);
    }
}
