/*
 * Checks the tracker's first start after a call on ap made before the dashboard opens: the stored
 * flag must then read false, and the About dialog must hide its notice. An exception thrown on
 * another thread must then be logged as an analytics hit and still reach, exactly once, the
 * handler installed before the start. The finally block undoes both changes.
 */
package com.mivorio.dev159548.app217761;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.analytics.tracking.android.ap;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The only test class in native graphics mode, so Robolectric gives it a sandbox of its own and
 * the analytics tracker starts here for the first time, as in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AnalyticsStartTest {

    @Test
    public void firstStartTakesTheOptOutAnswerAndReportsUncaughtExceptions() throws Exception {
        // Kept so that finally can put it back.
        Thread.UncaughtExceptionHandler original = Thread.getDefaultUncaughtExceptionHandler();
        final List<Throwable> handedOn = new ArrayList<Throwable>();
        // Installed before the dashboard starts; every throwable reaching it is recorded for the
        // count checked at the end.
        Thread.setDefaultUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
            @Override
            public void uncaughtException(Thread thread, Throwable throwable) {
                handedOn.add(throwable);
            }
        });
        ap.a(RuntimeEnvironment.getApplication()).b(true);
        try {
            MivorioDashboardActivity activity = DashboardTest.startDashboard();
            assertFalse(AnalyticsUtil.isAnalyticsEnabled(activity));
            activity.showDialog(MivorioDashboardActivity.DIALOG_ABOUT);
            assertEquals(View.GONE, ShadowDialog.getLatestDialog().findViewById(R.id.analytics_notice).getVisibility());

            Thread worker = new Thread(new Runnable() {
                @Override
                public void run() {
                    throw new IllegalStateException("boom");
                }
            });
            worker.start();
            // join returns only after the thread has died, and its uncaught exception has been
            // dispatched by then.
            worker.join();
            assertTrue(DashboardTest.hitLogged("exception java.lang.IllegalStateException: boom"));
            // Exactly one: the exception was passed on once, neither swallowed nor repeated.
            assertEquals(1, handedOn.size());
        } finally {
            ap.a(RuntimeEnvironment.getApplication()).b(false);
            Thread.setDefaultUncaughtExceptionHandler(original);
        }
    }
}
