/*
 * Caches a dashboard row's title, subtitle and thumbnail views for reuse.
 */
package com.mivorio.dev159548.app217761;

import android.widget.ImageView;
import android.widget.TextView;

final class DashboardViewHolder {
	TextView titleView = null;
	TextView subtitleView = null;
	ImageView thumbnailView = null;
	int marker = 0;
}
