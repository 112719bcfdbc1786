/*
 * Static helpers over two pieces of state: a boolean in a private preferences file, and the
 * AnalyticsTracker singleton. The ad helpers send fixed Ad-category events with no label or value,
 * taking the same path as every trackEvent call.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;

/**
 * Shortcuts to the analytics tracker, and the enabled flag kept in the app's shared preferences.
 */
final class AnalyticsUtil {
    private static final String PREFS = "analytics";
    private static final String KEY_ENABLED = "analytics_enabled";

    private AnalyticsUtil() {
    }

    static boolean isAnalyticsEnabled(Context context) {
        // A missing key reads as true, so analytics counts as enabled until something stores
        // false.
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_ENABLED, true);
    }

    static void setAnalyticsEnabled(Context context, boolean enabled) {
        // commit stores the value before returning, so a check made right after it, as the tests
        // make, sees the new value.
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_ENABLED, enabled).commit();
    }

    static boolean isInitialized() {
        return AnalyticsTracker.getInstance().isInitialized();
    }

    static void trackEvent(String category, String action) {
        AnalyticsTracker.getInstance().trackEvent(category, action, null, null);
    }

    static void trackAdLoaded() {
        trackEvent("Ad", "Loaded");
    }

    static void trackAdFailed() {
        trackEvent("Ad", "Failed");
    }

    static void trackAdOpened() {
        trackEvent("Ad", "Opened");
    }
}
