/*
 * Drives the gallery as a user reaches it: IndexTest's helpers open the dashboard and the index, a
 * click on the third thumbnail yields the intent that builds Gallery13272, and the tests feed
 * synthetic touches to the pager's current page. They then check the captions, the caption panels,
 * the overlay flag after recreation and the long-press wallpaper menu. Work the app posts to the
 * main thread is run by idling the main looper, so each gesture is followed by an idle step before
 * anything is asserted.
 */
package com.mivorio.dev159548.app217761;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Transformation;
import android.widget.GridView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GalleryTest {

    /** Opens the gallery from the index's third thumbnail. */
    static ActivityController<Gallery13272> openGallery() throws Exception {
        Gallery13272_Index index = IndexTest.openIndex();
        GridView grid = IndexTest.loadedGrid(index);
        // Robolectric records the intent this click starts instead of launching it; the next line
        // reads it, and the gallery is built from it at position 2.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        Intent intent = shadowOf(index).getNextStartedActivity();
        // visible() attaches the window so the pager's pages are laid out and can take touches.
        ActivityController<Gallery13272> controller = Robolectric.buildActivity(Gallery13272.class, intent).setup().visible();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    static View page(Gallery13272 gallery) {
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        GalleryPagerAdapter adapter = (GalleryPagerAdapter) pager.getAdapter();
        // The adapter's fragment for the current item; its root view holds the views the tests
        // read.
        return adapter.getActiveFragment(pager.getCurrentItem()).getView();
    }

    static String text(View page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    static MotionEvent event(long downTime, int action, float x, float y) {
        // All events of one gesture share the DOWN's downTime, while the event time is now; the
        // trailing 0 is the meta state.
        return MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, y, 0);
    }

    /** A tap on the photo, confirmed once no second tap follows. */
    static void tap(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100));
        view.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 100, 100));
        // 400 ms passes the platform's 300 ms double-tap timeout, so the delayed single-tap
        // confirmation runs instead of waiting for a second tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    /** Runs the main looper until the panel's slide has ended. */
    static void settle(View panel) {
        // The 50-round cap keeps a slide that never ends from hanging the test.
        for (int i = 0; i < 50 && panel.getAnimation() != null && !panel.getAnimation().hasEnded(); i++) {
            // A transformation a second ahead drives a slide of up to a second to its end and lets
            // its end callback run; the idle then runs anything that posted.
            panel.getAnimation().getTransformation(SystemClock.uptimeMillis() + 1000, new Transformation());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    @Test
    public void galleryShowsPhotosWithCaptionsAndTapTogglesTheOverlay() throws Exception {
        Gallery13272 gallery = openGallery().get();
        ViewPager pager = (ViewPager) gallery.findViewById(R.id.pager);
        assertEquals(2, pager.getCurrentItem());
        View page = page(gallery);
        assertEquals("Blue", text(page, R.id.photo_title));
        assertEquals("A blue placeholder photo.", text(page, R.id.photo_caption));
        ImageViewTouch photo = (ImageViewTouch) page.findViewById(R.id.photo);
        // This is the same pixel value IndexTest asserts for the third thumbnail, so the clicked
        // photo is the one shown.
        assertEquals(0xFF2846C8, ((BitmapDrawable) photo.getDrawable()).getBitmap().getPixel(1, 1));
        assertEquals(View.VISIBLE, page.findViewById(R.id.caption_panel).getVisibility());
        assertTrue(DashboardTest.hitLogged("screen Gallery"));

        // A swipe to the right shows the photo before it.
        long down = SystemClock.uptimeMillis();
        // The drag runs from x 20 to 300 in 20-pixel steps, 280 pixels in all; moving right pages
        // back from item 2 to item 1.
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 20, 200));
        for (int x = 40; x <= 300; x += 20) {
            SystemClock.sleep(10);
            pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_MOVE, x, 200));
        }
        pager.dispatchTouchEvent(event(down, MotionEvent.ACTION_UP, 300, 200));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        page = page(gallery);
        assertEquals("Green", text(page, R.id.photo_title));

        // A tap hides the panel on this page and on its live neighbours, another shows it again.
        GalleryPagerAdapter adapter = (GalleryPagerAdapter) pager.getAdapter();
        // Pages 1 and 2 are live; page 0 is made once the pager's scroll settles.
        tap(page.findViewById(R.id.photo));
        assertFalse(gallery.overlayVisible);
        for (int i = 1; i < 3; i++) {
            // Each hide slide is driven to its end first, since GONE is expected only once the
            // slide is over.
            View panel = adapter.getActiveFragment(i).getView().findViewById(R.id.caption_panel);
            settle(panel);
            assertEquals("page " + i, View.GONE, panel.getVisibility());
        }
        tap(page.findViewById(R.id.photo));
        assertTrue(gallery.overlayVisible);
        // These are checked without settling: showing is expected to take effect as soon as the
        // tap is confirmed.
        for (int i = 1; i < 3; i++) {
            assertEquals(View.VISIBLE, adapter.getActiveFragment(i).getView().findViewById(R.id.caption_panel).getVisibility());
        }
    }

    @Test
    public void hiddenOverlayStaysHiddenAfterRotation() throws Exception {
        ActivityController<Gallery13272> controller = openGallery();
        tap(page(controller.get()).findViewById(R.id.photo));
        settle(page(controller.get()).findViewById(R.id.caption_panel));

        // recreate() builds a new activity from the old one's saved instance state, as a rotation
        // does, so the hidden overlay must survive through that state.
        Gallery13272 rotated = controller.recreate().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(rotated.overlayVisible);
        assertEquals(View.GONE, page(rotated).findViewById(R.id.caption_panel).getVisibility());
        assertEquals("Blue", text(page(rotated), R.id.photo_title));
    }

    @Test
    public void longPressSetsThePhotoOnScreenAsWallpaper() throws Exception {
        Gallery13272 gallery = openGallery().get();
        View photo = page(gallery).findViewById(R.id.photo);
        long down = SystemClock.uptimeMillis();
        // A DOWN with no UP, held for one second, outlasts the long-press timeout and opens the
        // menu the shared helper then uses.
        photo.dispatchTouchEvent(event(down, MotionEvent.ACTION_DOWN, 100, 100));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        IndexTest.chooseSetAsWallpaper(gallery);
        assertFalse(gallery.wallpaperPending);
    }
}
