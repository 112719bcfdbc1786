/*
 * Reacts to a broadcast by confirming a wallpaper change to the user, but only while the index
 * activity has one pending.
 */
package com.mivorio.dev159548.app217761;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

final class IndexWallpaperReceiver extends BroadcastReceiver {
    final Gallery13272_Index indexActivity;

    IndexWallpaperReceiver(Gallery13272_Index activity) {
        this.indexActivity = activity;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (this.indexActivity.wallpaperPending) {
            Gallery13272_Index.showMessage(this.indexActivity, "Wallpaper set successfully.");
            // Clearing the flag keeps later broadcasts from repeating the message.
            Gallery13272_Index.clearWallpaperPending(this.indexActivity);
        }
    }
}
