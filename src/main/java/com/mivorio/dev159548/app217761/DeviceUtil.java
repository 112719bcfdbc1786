/*
 * Reads the system transition animation scale, counting an absent setting as 1, so callers can
 * skip slide animations once the user sets that scale to 0.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.provider.Settings;

final class DeviceUtil {

    private DeviceUtil() {
    }

    /**
     * False when the device's transition animations are switched off.
     */
    static boolean supportsAnimation(Context context) {
        return Settings.System.getFloat(context.getContentResolver(), Settings.System.TRANSITION_ANIMATION_SCALE, 1.0f) != 0.0f;
    }
}
