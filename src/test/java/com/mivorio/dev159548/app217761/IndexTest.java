/*
 * Tests Gallery13272_Index, the thumbnail grid the dashboard's first entry opens, and provides
 * helpers that GalleryTest reuses. Thumbnails load on another thread, so loadedGrid polls until
 * all three show. The wallpaper path runs in order: a long press opens a list dialog, choosing its
 * first item sets the wallpaper, and after the wallpaper-changed broadcast a toast confirms it and
 * wallpaperPending reads false.
 */
package com.mivorio.dev159548.app217761;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexTest {

    /** Opens the index from the dashboard, as a tap on its first entry does. */
    static Gallery13272_Index openIndex() {
        MivorioDashboardActivity dashboard = DashboardTest.startDashboard();
        GridView entries = (GridView) dashboard.findViewById(R.id.gridview);
        // Robolectric only records the intent this click starts; the next line reads it to build
        // the index.
        entries.performItemClick(entries.getChildAt(0), 0, 0);
        Intent intent = shadowOf(dashboard).getNextStartedActivity();
        // The controller is dropped, so callers get only the activity.
        return Robolectric.buildActivity(Gallery13272_Index.class, intent).setup().visible().get();
    }

    /** Runs the main looper until the thumbnails loaded on the loader's thread are shown. */
    static GridView loadedGrid(Gallery13272_Index index) throws InterruptedException {
        GridView grid = (GridView) index.findViewById(R.id.index_grid);
        // This allows up to 100 rounds of 20 ms, about two seconds, before the test fails.
        for (int tries = 0; tries < 100; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            // All three thumbnails must be laid out, and each must have a drawable.
            boolean loaded = grid.getChildCount() == 3;
            for (int i = 0; loaded && i < 3; i++) {
                loaded = ((ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail)).getDrawable() != null;
            }
            if (loaded) {
                return grid;
            }
            // A real sleep gives the loader's thread time to work; idling only runs what was
            // already posted.
            Thread.sleep(20);
        }
        throw new AssertionError("thumbnails not loaded");
    }

    /**
     * Chooses "Set as wallpaper" from the context menu that a long press opened, checks that the
     * third photo became the wallpaper, and sends the system's broadcast, which the screen
     * confirms.
     */
    static void chooseSetAsWallpaper(Activity activity) {
        ListView items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        assertEquals("Set as wallpaper", items.getAdapter().getItem(0).toString());
        // A null view, position 0 and id 0 are enough to fire the list's item listener.
        items.performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
        WallpaperManager wallpapers = WallpaperManager.getInstance(activity);
        // The shadow keeps the bitmap set for the system wallpaper; its pixel must match colors[2]
        // in the index test.
        assertEquals(0xFF2846C8, shadowOf(wallpapers).getBitmap(WallpaperManager.FLAG_SYSTEM).getPixel(1, 1));

        // The broadcast is sent by hand and then idled, so the screen's receiver runs on the main
        // looper before the toast is read.
        activity.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Wallpaper set successfully.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void indexShowsEachThumbnailAndOpensTheGalleryAtIt() throws Exception {
        Gallery13272_Index index = openIndex();
        GridView grid = loadedGrid(index);
        int[] colors = new int[3];
        for (int i = 0; i < 3; i++) {
            ImageView thumbnail = (ImageView) grid.getChildAt(i).findViewById(R.id.thumbnail);
            // Each thumbnail is sized to the index's thumbnailSize.
            assertEquals(index.thumbnailSize, thumbnail.getLayoutParams().width);
            colors[i] = ((BitmapDrawable) thumbnail.getDrawable()).getBitmap().getPixel(1, 1);
        }
        assertEquals(0xFFC82828, colors[0]);
        assertEquals(0xFF28A03C, colors[1]);
        assertEquals(0xFF2846C8, colors[2]);

        // Position 1 is passed as index_position; the -1 default would show if the extra were
        // missing.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        Intent intent = shadowOf(index).getNextStartedActivity();
        assertEquals(Gallery13272.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("index_position", -1));
        assertTrue(DashboardTest.hitLogged("screen Thumbnail Index"));
    }

    @Test
    public void longPressSetsThatPhotoAsWallpaperAndTheBroadcastConfirmsOnce() throws Exception {
        Gallery13272_Index index = openIndex();
        GridView grid = loadedGrid(index);
        // performLongClick returns true only if a listener handled it.
        assertTrue(grid.getChildAt(2).performLongClick());
        shadowOf(Looper.getMainLooper()).idle();
        chooseSetAsWallpaper(index);
        assertFalse(index.wallpaperPending);

        // The same broadcast with nothing pending shows nothing more.
        ShadowToast.reset();
        index.sendBroadcast(new Intent(Intent.ACTION_WALLPAPER_CHANGED));
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowToast.getLatestToast());
    }
}
