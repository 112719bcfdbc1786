/*
 * Holds the single AnalyticsTracker that getInstance returns, created when this class is
 * initialized.
 */
package com.mivorio.dev159548.app217761;

final class TrackerHolder {
    public static final AnalyticsTracker instance = new AnalyticsTracker();
}
