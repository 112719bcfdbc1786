/*
 * A dashboard adapter whose row creation can force a square size on the thumbnail and its
 * selector. It repeats the base holder setup and then, when a nonzero size is set, resizes the
 * views in whichever of two row layouts was inflated.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class SelectorDashboardAdapter extends DashboardAdapter {
    private int selectorSize = 0;

    public SelectorDashboardAdapter(Context context) {
        super(context);
    }

    @Override
    public final View createView(ViewGroup container) {
        View view = this.inflater.inflate(this.rowLayoutId, container, false);
        if (view != null) {
            DashboardViewHolder holder = new DashboardViewHolder();
            holder.titleView = (TextView) view.findViewById(this.titleId);
            holder.subtitleView = (TextView) view.findViewById(this.subtitleId);
            holder.thumbnailView = (ImageView) view.findViewById(this.thumbnailId);
            // Zero keeps the sizes from the layout file, and a new size only affects rows created
            // after setSelectorSize is called.
            if (this.selectorSize != 0) {
                if (holder.thumbnailView != null) {
                    // The square view stays centered in its FrameLayout.
                    holder.thumbnailView.setLayoutParams(new FrameLayout.LayoutParams(this.selectorSize, this.selectorSize, Gravity.CENTER));
                    ImageView selector = (ImageView) view.findViewById(R.id.dashboard_selector);
                    if (selector != null) {
                        selector.setLayoutParams(new FrameLayout.LayoutParams(this.selectorSize, this.selectorSize, Gravity.CENTER));
                    }
                } else {
                    // Without a thumbnail the selector is a LinearLayout child, and the third
                    // argument here is its layout weight.
                    LinearLayout selector2 = (LinearLayout) view.findViewById(R.id.dashboard_selector);
                    if (selector2 != null) {
                        selector2.setLayoutParams(new LinearLayout.LayoutParams(this.selectorSize, this.selectorSize, 17.0f));
                    }
                }
            }
            view.setTag(holder);
        }
        return view;
    }

    /**
     * Call this before the adapter creates rows, since recycled rows keep the size they were built
     * with.
     */
    public final void setSelectorSize(int selectorSize) {
        this.selectorSize = selectorSize;
    }
}
