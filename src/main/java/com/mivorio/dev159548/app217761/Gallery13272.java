/*
 * Hosts a ViewPager whose pages are PhotoViewerFragments and owns the state they share: the
 * caption overlay flag, which survives recreation through the saved bundle, and one set of decode
 * options. A page tap calls toggleOverlay, which pushes the flag to every live page. The wallpaper
 * menu item hands the page on screen to Gallery13272_Index.setWallpaper. A receiver registered for
 * the whole activity lifetime hears the system's change broadcast.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

/**
 * Swipeable gallery of the photos, opened at the index_position extra. A tap toggles the caption
 * overlay of every live page; a long press offers the photo on screen as wallpaper.
 */
public final class Gallery13272 extends FragmentActivity {
    private static final String STATE_OVERLAY_VISIBLE = "overlay_visible";

    /**
     * New pages start from this value, and toggleOverlay flips it before pushing it to the live
     * ones.
     */
    boolean overlayVisible = true;

    /**
     * One options object, so every page decodes alike; RGB_565 stores 2 bytes per pixel instead of
     * the 4 of ARGB_8888.
     */
    final BitmapFactory.Options photoOptions = new BitmapFactory.Options();

    /**
     * True once a photo was handed to the WallpaperManager, until clearWallpaperPending resets it.
     */
    boolean wallpaperPending = false;

    private ViewPager pager;

    private GalleryPagerAdapter adapter;

    private final WallpaperReceiver wallpaperReceiver = new WallpaperReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            overlayVisible = savedInstanceState.getBoolean(STATE_OVERLAY_VISIBLE, true);
        }
        photoOptions.inPreferredConfig = Bitmap.Config.RGB_565;
        setContentView(R.layout.gallery);
        adapter = new GalleryPagerAdapter(this, getSupportFragmentManager());
        pager = (ViewPager) findViewById(R.id.pager);
        pager.setAdapter(adapter);
        // Only on a first start: after recreation the ViewPager restores its own page from saved
        // state, and reapplying the extra would overwrite it.
        if (savedInstanceState == null) {
            pager.setCurrentItem(getIntent().getIntExtra("index_position", 0));
        }
        // Paired with the unregister in onDestroy, so the broadcast is also heard while the
        // activity is stopped.
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().trackScreen("Gallery");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(STATE_OVERLAY_VISIBLE, overlayVisible);
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    /** Shows or hides the caption panel on every live page. */
    final void toggleOverlay() {
        overlayVisible = !overlayVisible;
        // Walks every position, not just the one on screen, so neighbouring pages the pager keeps
        // alive already match when swiped to; null entries are skipped.
        for (int i = 0; i < adapter.getCount(); i++) {
            PhotoViewerFragment page = (PhotoViewerFragment) adapter.getActiveFragment(i);
            if (page != null) {
                page.setOverlayVisible(overlayVisible);
            }
        }
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.wallpaper, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            // The menu opens from a page's photo view, whose menu info carries no adapter
            // position, so the page on screen picks the photo.
            wallpaperPending = Gallery13272_Index.setWallpaper(this, pager.getCurrentItem());
            return true;
        }
        return super.onContextItemSelected(item);
    }

    static void showMessage(Gallery13272 gallery, String message) {
        Toast.makeText(gallery, message, Toast.LENGTH_SHORT).show();
    }

    static void clearWallpaperPending(Gallery13272 gallery) {
        gallery.wallpaperPending = false;
    }
}
