package android.app.wallpaper;

/**
 * Robolectric 4.18.1's wallpaper shadow names this API 36 class, which android-all 15 lacks; this
 * empty stand-in fills that gap of the test host, not of the app.
 */
public final class WallpaperDescription {
}
