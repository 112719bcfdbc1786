/*
 * When a broadcast arrives, confirms a wallpaper change to the user only while the gallery has one
 * pending, then clears the flag so later broadcasts stay silent.
 */
package com.mivorio.dev159548.app217761;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class WallpaperReceiver extends BroadcastReceiver {
    final Gallery13272 gallery;

    WallpaperReceiver(Gallery13272 gallery) {
        this.gallery = gallery;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.gallery.wallpaperPending) {
            Gallery13272.showMessage(this.gallery, "Wallpaper set successfully.");
            Gallery13272.clearWallpaperPending(this.gallery);
        }
    }
}
