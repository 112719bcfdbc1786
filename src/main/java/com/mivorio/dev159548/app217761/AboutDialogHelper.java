/*
 * Builds the About dialog from a layout inflated under a dedicated theme. It fills in the version
 * line, the developer link and the blurb, hides the separator, and gives the logo and banner one
 * shared link listener. The analytics notice shows only while analytics is enabled, and each
 * creation records an analytics event. refreshAnalyticsNotice updates that notice on a dialog that
 * already exists, for example after the setting changes while it is open.
 */
package com.mivorio.dev159548.app217761;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.widget.TextView;

/**
 * Provides a clean way to share About dialog code.
 */
final class AboutDialogHelper {

    static AlertDialog createDialog(final Context context) {
        final String title = String.format("About %s", context.getString(R.string.app_name));

        // Use a special context which lets us style components differently
        final ContextThemeWrapper cw = new ContextThemeWrapper(context, R.style.AboutDialog);

        // Inflating with the themed wrapper rather than the plain context lets the AboutDialog
        // style reach the inflated views. There is no parent, so setView below is what attaches
        // the view.
        final View view = View.inflate(cw, R.layout.about_dialog, null);

        TextView tv = (TextView) view.findViewById(R.id.app_version);
        if (tv != null) {
            // The version name is substituted into the string resource before HTML parsing, so a
            // version such as 1.2 becomes part of the marked-up text; if the package lookup fails,
            // an empty string is substituted.
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_app_version, getVersionName(context))));
        }

        tv = (TextView) view.findViewById(R.id.app_developer);
        if (tv != null) {
            // Without the link movement method, links produced by Html.fromHtml are drawn but do
            // not react to taps.
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_developed_by_as_link)));

            // make sure text is visible
            tv.setVisibility(View.VISIBLE);
        }

        final AboutLinkClickListener onClickListener = new AboutLinkClickListener(context);

        /* Always hide the separator */
        final View mivorioDivider = view.findViewById(R.id.about_separator);
        if (mivorioDivider != null) {
            mivorioDivider.setVisibility(View.GONE);
        }

        tv = (TextView) view.findViewById(R.id.about_mivorio);
        if (tv != null) {
            tv.setMovementMethod(LinkMovementMethod.getInstance());
            tv.setText(Html.fromHtml(context.getString(R.string.about_dialog_mivorio_blurb)));
        }

        /*
         * both the logo and the banner get the same click listener
         */
        final View logoImage = view.findViewById(R.id.mivorio_logo);
        if (logoImage != null) {
            logoImage.setOnClickListener(onClickListener);
        }

        final View logoText = view.findViewById(R.id.mivorio_banner);
        if (logoText != null) {
            logoText.setOnClickListener(onClickListener);
        }

        final View analyticsNotice = view.findViewById(R.id.analytics_notice);
        if (analyticsNotice != null) {
            // Evaluated once here; refreshAnalyticsNotice repeats the same check later on the live
            // dialog.
            analyticsNotice.setVisibility(AnalyticsUtil.isAnalyticsEnabled(context) ? View.VISIBLE : View.GONE);
        }

        // Recorded whenever a dialog is built, whether or not the caller goes on to show it.
        AnalyticsUtil.trackEvent("About Dialog", "Shown");

        return new AlertDialog.Builder(cw)
                .setTitle(title)
                .setView(view)
                .setPositiveButton(android.R.string.ok, null)
                .setIcon(R.drawable.ic_launcher_icon)
                .create();
    }

    /**
     * Looks the notice up in the dialog's own view tree. When analytics is not initialized, the
     * notice keeps the visibility chosen in createDialog.
     */
    static void refreshAnalyticsNotice(final Dialog dialog) {
        if (AnalyticsUtil.isInitialized()) {
            final View analyticsNotice = dialog.findViewById(R.id.analytics_notice);
            if (analyticsNotice != null) {
                analyticsNotice.setVisibility(AnalyticsUtil.isAnalyticsEnabled(dialog.getContext()) ? View.VISIBLE : View.GONE);
            }
        }
    }


    private static String getVersionName(final Context context) {
        String version = "";

        try {
            version = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_META_DATA).versionName;

        } catch (PackageManager.NameNotFoundException e) {
        }

        return version;
    }


}
