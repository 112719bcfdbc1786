package com.google.ads;

/**
 * Stand-in for the ad SDK's listener, which is not to be had here: told when an ad is received
 * (a), fails (b), is opened (c), is dismissed (d) or leaves the app (e).
 */
public interface c_2 {
    void a();

    void b();

    void c();

    void d();

    void e();
}
