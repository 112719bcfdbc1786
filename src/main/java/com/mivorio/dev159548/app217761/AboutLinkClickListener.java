/*
 * Starts a view intent for the developer's site through UrlOpener, using the context given at
 * construction. When no installed app can take the intent, the ActivityNotFoundException is caught
 * and a short error toast shows instead of a crash.
 */
package com.mivorio.dev159548.app217761;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Opens the developer's site from the About dialog's logo and banner.
 */
final class AboutLinkClickListener implements View.OnClickListener {
    final Context context;

    AboutLinkClickListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        try {
            UrlOpener.openUrl(context, "http://www.mivorio.com");
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "Error loading URL", Toast.LENGTH_SHORT).show();
        }
    }
}
