/*
 * Starts an ACTION_VIEW intent for the parsed URL from the given context; callers catch the
 * missing-handler case, as AboutLinkClickListener does.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

final class UrlOpener {

    private UrlOpener() {
    }

    /**
     * Throws ActivityNotFoundException when nothing can open the URL.
     */
    static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
