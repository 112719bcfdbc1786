/*
 * Shows the photo thumbnails in a grid whose cells are sized from the screen width, and opens the
 * gallery on a tap through IndexItemClickListener. A long press on a cell opens the wallpaper
 * menu. setWallpaper, which the gallery shares, streams the chosen asset to the WallpaperManager.
 * A receiver registered from onCreate to onDestroy hears the system's wallpaper broadcast, and the
 * static helpers let outside code show a toast or clear the pending flag.
 */
package com.mivorio.dev159548.app217761;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;

/**
 * Grid of the photo thumbnails. A tap opens the gallery at that photo; a long press offers the
 * photo as wallpaper.
 */
public final class Gallery13272_Index extends Activity {
    /**
     * Width of one cell in pixels, set in onCreate; on a 1080-pixel-wide screen it is 360.
     */
    int thumbnailSize;

    boolean wallpaperPending = false;

    private final IndexWallpaperReceiver wallpaperReceiver = new IndexWallpaperReceiver(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.index);
        GridView grid = (GridView) findViewById(R.id.index_grid);
        // Three thumbnails fill the width.
        thumbnailSize = getResources().getDisplayMetrics().widthPixels / 3;
        grid.setAdapter(new IndexGridAdapter(this, this));
        grid.setOnItemClickListener(new IndexItemClickListener(this));
        // Registering the grid makes a long press carry an AdapterContextMenuInfo with the cell's
        // position, which onContextItemSelected reads.
        registerForContextMenu(grid);
        registerReceiver(wallpaperReceiver, new IntentFilter(Intent.ACTION_WALLPAPER_CHANGED));
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().trackScreen("Thumbnail Index");
    }

    @Override
    protected void onDestroy() {
        unregisterReceiver(wallpaperReceiver);
        super.onDestroy();
    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        getMenuInflater().inflate(R.menu.wallpaper, menu);
    }

    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.set_wallpaper) {
            // Stays false when setWallpaper fails, so only a photo that was handed on leaves a
            // change pending.
            wallpaperPending = setWallpaper(this, ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position);
            return true;
        }
        return super.onContextItemSelected(item);
    }

    /**
     * Hands the gallery photo at that position to the WallpaperManager. Returns whether it was
     * handed on; the system then announces the change.
     */
    static boolean setWallpaper(Context context, int position) {
        // The position must lie inside the photo file array, which also names the asset file
        // opened below.
        String photoFile = context.getResources().getStringArray(R.array.Gallery13272_photo_files)[position];
        try {
            InputStream is = context.getAssets().open("Gallery13272/gallery_217761_159548_13272/" + photoFile);
            try {
                // setStream reads the stream and applies it as the system wallpaper, throwing
                // IOException on failure.
                WallpaperManager.getInstance(context).setStream(is);
            } finally {
                // Closed in finally, so a failed setStream still releases the asset.
                is.close();
            }
            return true;
        } catch (IOException e) {
            Toast.makeText(context, "Error setting wallpaper", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    static void showMessage(Gallery13272_Index activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }

    static void clearWallpaperPending(Gallery13272_Index activity) {
        activity.wallpaperPending = false;
    }
}
