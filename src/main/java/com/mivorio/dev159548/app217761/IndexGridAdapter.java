/*
 * Supplies the square thumbnails of the gallery index grid, one per entry of the index file array.
 * Each cell's image view is found once and kept in a holder tag. On each bind the adapter tags the
 * view with the image path, builds a callback bound to that path and asks the bitmap loader. A
 * bitmap returned at once is set directly; otherwise the callback applies it later only if the tag
 * still matches.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

public final class IndexGridAdapter extends BaseAdapter {
    final Gallery13272_Index activity;
    private BitmapLoader bitmapLoader = null;
    private Context context;
    private final LayoutInflater inflater;
    String[] photoFiles;
    int photoIndexFilesId;
    Resources resources;

    public IndexGridAdapter(Gallery13272_Index activity, Context context) {
        this.activity = activity;
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.photoIndexFilesId = R.array.Gallery13272_photo_index_files;
        this.resources = activity.getResources();
        this.photoFiles = this.resources.getStringArray(this.photoIndexFilesId);
        this.bitmapLoader = BitmapLoader.create(context);
    }

    @Override
    public final int getCount() {
        return this.photoFiles.length;
    }

    @Override
    public final Object getItem(int position) {
        return null;
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View view, ViewGroup container) {
        View entryView = null;
        // Negative positions yield a null view.
        if (position >= 0) {
            entryView = view;
            if (entryView == null && this.inflater != null) {
                entryView = this.inflater.inflate(R.layout.index_grid_entry, container, false);
                if (entryView != null) {
                    IndexViewHolder holder = new IndexViewHolder();
                    holder.thumbnail = (ImageView) entryView.findViewById(R.id.thumbnail);
                    // Both sides come from the activity's thumbnailSize and are fixed when the
                    // cell is first inflated; recycled cells keep that size.
                    holder.thumbnail.setLayoutParams(new LinearLayout.LayoutParams(this.activity.thumbnailSize, this.activity.thumbnailSize));
                    entryView.setTag(holder);
                }
            }
            if (entryView != null) {
                IndexViewHolder holder2 = (IndexViewHolder) entryView.getTag();
                if (holder2 != null && holder2.thumbnail != null) {
                    String filePath = "Gallery13272/gallery_217761_159548_13272/" + this.photoFiles[position];
                    ImageViewBitmapCallback callback = new ImageViewBitmapCallback(holder2.thumbnail, filePath);
                    // The tag must be set before loading so a callback that fires later finds the
                    // matching path. For example, a cell recycled from entry 3 to entry 8 now
                    // carries entry 8's path, so entry 3's late bitmap is ignored.
                    holder2.thumbnail.setTag(filePath);
                    BitmapDrawable img = this.bitmapLoader.loadBitmap(filePath, callback);
                    if (img != null) {
                        holder2.thumbnail.setImageDrawable(img);
                        holder2.thumbnail.setTag(null);
                    }
                }
            }
        }
        return entryView;
    }
}
