/*
 * Feeds a list or grid of dashboard rows from three parallel resource arrays (icons, titles and
 * subtitles), all indexed by row position. Each row is inflated once and its subviews are kept in
 * a holder tag, so recycled rows skip the lookups. On each bind the row first shows the icon from
 * the typed array, then asks the icon loader for a drawable. A drawable returned at once replaces
 * that icon; otherwise a callback built for the position is handed to the loader.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.concurrent.ConcurrentHashMap;

public class DashboardAdapter extends BaseAdapter {
	private static final ConcurrentHashMap bitmapCache = new ConcurrentHashMap(15);
	protected final LayoutInflater inflater;
	private IconLoader iconLoader = null;
	private Bitmap placeholderBitmap = null;
	protected int rowLayoutId;
	protected int thumbnailId;
	protected int titleId;
	protected int subtitleId;
	private Context context;
	private String[] titles;
	private int fallbackColor;
	private String[] subtitles;
	private TypedArray iconArray;

	/**
	 * Without resources, no arrays or loader are set and only the fallback color is filled in.
	 */
	public DashboardAdapter(Context context) {
		this.context = context;
		inflater = LayoutInflater.from(context);
		rowLayoutId = R.layout.mivorio_dashboard_gallery_row;
		thumbnailId = R.id.dashboard_thumbnail;
		titleId = R.id.dashboard_title;
		subtitleId = R.id.dashboard_subtitle;
		Resources res = context.getResources();
		if (res != null) {
			iconArray = res.obtainTypedArray(R.array.activity_icons);
			titles = res.getStringArray(R.array.activity_titles);
			subtitles = res.getStringArray(R.array.activity_subtitles);
			iconLoader = IconLoader.create(context);
			try {
				// A missing color resource falls back to the same constant that is used when there
				// are no resources.
				fallbackColor = res.getColor(R.color.secondary_color);
			} catch (Resources.NotFoundException e) {
				fallbackColor = 0xFF0084C1;
			}
		} else {
			fallbackColor = 0xFF0084C1;
		}
	}
	
	/**
	 * Inflates without attaching to the container, as adapters must, and stores the found subviews
	 * in a holder tag; any of them may be null if the layout lacks that id.
	 */
	public View createView(ViewGroup container) {
		View view = inflater.inflate(rowLayoutId, container, false);
		if (view != null) {
			DashboardViewHolder holder = new DashboardViewHolder();
			holder.titleView = (TextView)view.findViewById( titleId );
			holder.subtitleView = (TextView)view.findViewById( subtitleId );
			holder.thumbnailView = (ImageView)view.findViewById( thumbnailId );
			view.setTag(holder);
		}
		
		return view;
	}

	public int getCount() {
		return titles.length;
	}

	public Object getItem(int position) {
		return null;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int position, View view, ViewGroup container) {
		View entryView = view == null ? createView(container) : view;
		
		if (entryView != null) {
			DashboardViewHolder holder = (DashboardViewHolder)entryView.getTag();
			if (holder != null) {
				if (holder.thumbnailView != null) {
					Drawable img = iconArray.getDrawable( position );
					holder.thumbnailView.setImageDrawable( img );
					ImageViewDrawableCallback callback = new ImageViewDrawableCallback( holder.thumbnailView, position );
					// The position tag stays on the view while the loader may still deliver the
					// icon; it is cleared when a drawable comes back at once.
					holder.thumbnailView.setTag( Integer.valueOf( position ) );
					img = iconLoader.loadIcon( position, callback );
					if (img != null) {
						holder.thumbnailView.setImageDrawable(img);
						holder.thumbnailView.setTag( null );
					}
				}
				
				if (holder.subtitleView != null) {
					String subtitle = subtitles[position];
					holder.subtitleView.setText( subtitle );
					holder.subtitleView.setVisibility( View.GONE );
				}
				
				if (holder.titleView != null) {
					holder.titleView.setText( titles[position] );
				}
			}
		}
		
		return entryView;
	}
	
	/**
	 * Ids are the positions themselves, which never change for a row, matching getItemId.
	 */
	public boolean hasStableIds() {
		return true;
	}
	
}
