/*
 * Exercises ImageViewTouch's gestures on the first gallery page: pinch zoom and its limits,
 * stepwise double-tap zoom, drags clamped at the photo's edges, and a fling that glides on. Each
 * test opens Gallery13272 straight at position 0 and builds one- or two-finger events with touch.
 * Results are judged by the photo's scale and by bounds, and animations are drained with
 * runAnimation before bounds are read.
 */
package com.mivorio.dev159548.app217761;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.MotionEvent.PointerCoords;
import android.view.MotionEvent.PointerProperties;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class ImageViewTouchTest {
    private ImageViewTouch photo;
    /**
     * This is set only on ACTION_DOWN, so every later event of that gesture reuses it.
     */
    private long downTime;

    @Before
    public void openGalleryPage() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Gallery13272.class).putExtra("index_position", 0);
        Gallery13272 gallery = Robolectric.buildActivity(Gallery13272.class, intent).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        photo = (ImageViewTouch) GalleryTest.page(gallery).findViewById(R.id.photo);
    }

    /** The photo's bounds on screen. */
    private RectF bounds() {
        // 640 by 480 is taken as the photo's own size; the matrix maps it to where, and how large,
        // the photo is drawn.
        RectF rect = new RectF(0, 0, 640, 480);
        photo.getImageMatrix().mapRect(rect);
        return rect;
    }

    private void touch(int action, float... xy) {
        int count = xy.length / 2;
        PointerProperties[] properties = new PointerProperties[count];
        PointerCoords[] coords = new PointerCoords[count];
        for (int i = 0; i < count; i++) {
            properties[i] = new PointerProperties();
            properties[i].id = i;
            coords[i] = new PointerCoords();
            coords[i].x = xy[2 * i];
            coords[i].y = xy[2 * i + 1];
            coords[i].pressure = 1;
            coords[i].size = 1;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            downTime = SystemClock.uptimeMillis();
        }
        photo.dispatchTouchEvent(MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, count, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    private void pinch(float fromSpan, float toSpan) {
        // The fingers sit symmetric about x 160, y 200 and change only their span: pinch(100, 150)
        // puts them at 110 and 210, then moves them to 85 and 235, a scale factor of 150 / 100 =
        // 1.5.
        touch(MotionEvent.ACTION_DOWN, 160 - fromSpan / 2, 200);
        // The pointer index 1 in the action bits marks the second finger as the one going down.
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160 - fromSpan / 2, 200, 160 + fromSpan / 2, 200);
        touch(MotionEvent.ACTION_MOVE, 160 - toSpan / 2, 200, 160 + toSpan / 2, 200);
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 160 - toSpan / 2, 200, 160 + toSpan / 2, 200);
        touch(MotionEvent.ACTION_UP, 160 - toSpan / 2, 200);
    }

    /**
     * Runs the main looper until nothing is left to run. The zoom and scroll animations time
     * themselves by the wall clock, so this takes their real duration.
     */
    private void runAnimation() throws InterruptedException {
        // A next task time of zero means nothing is queued; the 5 ms real sleeps let wall-clock
        // time pass between frames, and 500 rounds cap the wait.
        for (int i = 0; i < 500 && shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() != 0; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
            Thread.sleep(5);
        }
    }

    private void doubleTap() throws InterruptedException {
        // The second of clock advance keeps this first tap from pairing with a tap from an earlier
        // double tap.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        touch(MotionEvent.ACTION_UP, 160, 200);
        // 60 ms between the taps falls inside the double-tap timeout, so the two taps form one
        // double tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(60));
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        touch(MotionEvent.ACTION_UP, 160, 200);
        runAnimation();
    }

    @Test
    public void pinchZoomsAroundTheFingersWithinTheLimits() {
        float max = photo.getMaxZoom();
        RectF before = bounds();
        pinch(100, 150);
        assertEquals(1.5f, photo.getScale(), 0.001f);
        assertTrue(photo.scaled);
        assertEquals(before.width() * 1.5f, bounds().width(), 0.5f);

        // A factor of 2000 / 50 = 40 is clamped to the max zoom.
        pinch(50, 2000);
        assertEquals(max, photo.getScale(), 0.001f);
        // A factor of 10 / 400 from the max would fall far below fit; 0.9 is the expected floor.
        pinch(400, 10);
        assertEquals(0.9f, photo.getScale(), 0.001f);
        // Smaller than the view, the photo stays centred.
        assertEquals(photo.getWidth() / 2f, bounds().centerX(), 0.5f);
        assertEquals(photo.getHeight() / 2f, bounds().centerY(), 0.5f);

        // Once pinched, a long press opens no menu.
        touch(MotionEvent.ACTION_DOWN, 160, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        touch(MotionEvent.ACTION_UP, 160, 200);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void doubleTapsStepUpToTheMaxZoomThenBackToFit() throws InterruptedException {
        float max = photo.getMaxZoom();
        doubleTap();
        // The first double tap goes a third of the max above fit: with a max of 3, that is 1 + 1 =
        // 2.
        assertEquals(1 + max / 3, photo.getScale(), 0.001f);
        float scale = photo.getScale();
        while (scale < max - 0.001f) {
            doubleTap();
            assertTrue(photo.getScale() > scale);
            scale = photo.getScale();
        }
        assertEquals(max, scale, 0.001f);
        doubleTap();
        assertEquals(1f, photo.getScale(), 0.001f);
    }

    @Test
    public void dragMovesAZoomedPhotoWithoutGapsAndFlingGlides() throws InterruptedException {
        pinch(100, 300);
        RectF zoomed = bounds();
        // The 40-pixel drag to the right moves the photo by exactly that much, with no glide after
        // the lift.
        touch(MotionEvent.ACTION_DOWN, 150, 200);
        touch(MotionEvent.ACTION_MOVE, 170, 210);
        touch(MotionEvent.ACTION_MOVE, 190, 220);
        touch(MotionEvent.ACTION_UP, 190, 220);
        runAnimation();
        assertEquals(zoomed.left + 40, bounds().left, 0.5f);

        // Dragged far past an edge, the photo stops at it.
        touch(MotionEvent.ACTION_DOWN, 10, 200);
        for (int x = 30; x <= 310; x += 20) {
            touch(MotionEvent.ACTION_MOVE, x, 200);
        }
        touch(MotionEvent.ACTION_UP, 310, 200);
        runAnimation();
        assertEquals(0f, bounds().left, 0.5f);

        // A fast fling to the left glides on after the finger lifts, and stops at the other edge.
        touch(MotionEvent.ACTION_DOWN, 300, 200);
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        touch(MotionEvent.ACTION_MOVE, 250, 200);
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        touch(MotionEvent.ACTION_MOVE, 200, 200);
        ShadowSystemClock.advanceBy(Duration.ofMillis(10));
        touch(MotionEvent.ACTION_UP, 150, 200);
        float lifted = bounds().left;
        runAnimation();
        assertTrue(bounds().left < lifted);
        assertEquals(photo.getWidth(), bounds().right, 0.5f);
        // Nothing is left scheduled, so the glide has stopped.
        assertFalse(shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis() != 0);
    }
}
