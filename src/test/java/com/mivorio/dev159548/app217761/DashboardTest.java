/*
 * Robolectric tests that drive the dashboard as a user would. They click grid cells, menu items,
 * dialog views and the ad banner, then read the started intents, toasts, view visibility and the
 * hits logged under the Analytics tag. The static helpers are shared with AnalyticsStartTest. The
 * last test exercises IconLoader on its own, repeating a two-request sequence to meet a thread
 * timing window.
 */
package com.mivorio.dev159548.app217761;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardTest {

    static MivorioDashboardActivity startDashboard() {
        // setup runs create, start and resume; visible attaches the window so the grid gets a real
        // layout pass.
        MivorioDashboardActivity activity = Robolectric.buildActivity(MivorioDashboardActivity.class).setup().visible().get();
        // Idling the main looper runs the work queued by the layout pass, so the grid has its
        // adapter and children before a test looks.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** The messages the analytics stand-in has logged since the test began. */
    static List<String> analyticsHits() {
        List<String> hits = new ArrayList<String>();
        // ShadowLog is reset between tests, so only this test's hits are seen.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Analytics")) {
            hits.add(item.msg);
        }
        return hits;
    }

    static boolean hitLogged(String prefix) {
        for (String hit : analyticsHits()) {
            // A prefix match, so any detail after the hit's start needs no exact text.
            if (hit.startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void dashboardShowsBothScreensAndOpensEach() {
        MivorioDashboardActivity activity = startDashboard();
        GridView grid = (GridView) activity.findViewById(R.id.gridview);
        assertEquals(2, grid.getChildCount());
        assertEquals("Thumbnail Index", ((TextView) grid.getChildAt(0).findViewById(R.id.dashboard_title)).getText().toString());
        assertEquals("Photo Gallery", ((TextView) grid.getChildAt(1).findViewById(R.id.dashboard_title)).getText().toString());
        // The thumbnail was laid out at the cell size the activity computed.
        assertEquals(activity.cellSize, grid.getChildAt(0).findViewById(R.id.dashboard_thumbnail).getWidth());

        Class<?>[] screens = {Gallery13272_Index.class, Gallery13272.class};
        for (int i = 0; i < screens.length; i++) {
            // Position i reaches onItemClick, which starts the class at that index of the name
            // array.
            grid.performItemClick(grid.getChildAt(i), i, i);
            // Robolectric records started activities instead of launching them, so each intent is
            // taken in turn.
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
        }
        assertTrue(hitLogged("screen Dashboard"));
    }

    @Test
    public void aboutDialogShowsVersionLinksAndAnalyticsNotice() {
        MivorioDashboardActivity activity = startDashboard();
        RoboMenu menu = new RoboMenu(activity);
        // Builds the options menu into a RoboMenu and selects About as the menu would.
        activity.onCreateOptionsMenu(menu);
        assertEquals("About", menu.findItem(R.id.about).getTitle().toString());
        activity.onOptionsItemSelected(menu.findItem(R.id.about));
        // Lets the managed dialog finish showing before it is read.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("About Mivorio Photo Gallery", shadowOf(dialog).getTitle().toString());
        assertEquals("Version 1.0", ((TextView) dialog.findViewById(R.id.app_version)).getText().toString());
        assertEquals("Developed by Mivorio", ((TextView) dialog.findViewById(R.id.app_developer)).getText().toString());
        // The flag defaults to true, so the notice shows.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.analytics_notice).getVisibility());
        assertTrue(hitLogged("event About Dialog/Shown"));

        for (int id : new int[] {R.id.mivorio_logo, R.id.mivorio_banner}) {
            // Each click goes through AboutLinkClickListener and must start a view intent for the
            // site.
            dialog.findViewById(id).performClick();
            Intent opened = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("http://www.mivorio.com", opened.getDataString());
        }

        // Shown again after analytics was turned off, the managed dialog hides the notice. Android
        // prepares a managed dialog at each show; Robolectric's showDialog only at its creation.
        dialog.dismiss();
        AnalyticsUtil.setAnalyticsEnabled(activity, false);
        // Prepared by hand before show, with the flag now false.
        activity.onPrepareDialog(MivorioDashboardActivity.DIALOG_ABOUT, dialog);
        dialog.show();
        assertEquals(View.GONE, dialog.findViewById(R.id.analytics_notice).getVisibility());
        // The positive button dismisses the dialog; idling runs the dismissal.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aboutLinkWithNothingToOpenItShowsError() {
        MivorioDashboardActivity activity = startDashboard();
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves.
        shadowOf(activity.getApplication()).checkActivities(true);
        // The view argument is not read, so null is enough.
        new AboutLinkClickListener(activity).onClick(null);
        assertEquals("Error loading URL", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void adBannerIsTrackedAndOpensTheSite() {
        MivorioDashboardActivity activity = startDashboard();
        View adView = activity.findViewById(R.id.ad_view);
        // A loaded banner leaves the ad area visible.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertTrue(hitLogged("event Ad/Loaded"));

        adView.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals("http://www.mivorio.com", opened.getDataString());
        assertTrue(hitLogged("event Ad/Opened"));
    }

    @Test
    public void failedAdHidesTheAdAreaAndIsTracked() {
        MivorioDashboardActivity activity = startDashboard();
        // Calls b on a new listener for the same root and layout id, then expects the ad area
        // gone, an Ad/Failed hit, and the grid still in place.
        new AdBannerListener(activity.findViewById(R.id.dashboard), R.id.ad_layout).b();
        assertEquals(View.GONE, activity.findViewById(R.id.ad_layout).getVisibility());
        assertTrue(hitLogged("event Ad/Failed"));
        assertNotNull(activity.findViewById(R.id.gridview));
    }

    @Test
    public void iconLoaderAnswersRequestsAfterCollectionAndWhileItsThreadEnds() {
        // A hundred fresh loaders, each repeating the sequence, to catch a race that one run may
        // miss.
        for (int i = 0; i < 100; i++) {
            IconLoader loader = IconLoader.create(RuntimeEnvironment.getApplication());
            if (i == 0) {
                // Requests a garbage collection once, right after the first loader is created.
                System.gc();
            }
            final List<Drawable> loaded = new ArrayList<Drawable>();
            DrawableCallback callback = new DrawableCallback() {
                @Override
                public void onDrawableLoaded(Drawable drawable) {
                    loaded.add(drawable);
                }
            };
            loader.loadIcon(0, callback);
            // The second request comes as the loader's thread finds its queue empty.
            long end = System.currentTimeMillis() + 2000;
            // Spins until icon 0 is cached; the deadline set above is shared with the next wait,
            // so both together get two seconds.
            while (!loader.cache.containsDrawable(0) && System.currentTimeMillis() < end) {
                Thread.yield();
            }
            loader.loadIcon(1, callback);
            while (loaded.size() < 2 && System.currentTimeMillis() < end) {
                // Runs the posted main-looper work, where the callbacks are expected to arrive,
                // until both have come or the deadline passes.
                shadowOf(Looper.getMainLooper()).idle();
            }
            // The run number in the message shows which repetition failed.
            assertEquals("run " + i, 2, loaded.size());
        }
    }
}
