package com.google.analytics.tracking.android;

/**
 * Stand-in for the analytics SDK's opt-out callback: told whether the app is opted out.
 */
public interface as {
    void a(boolean optOut);
}
