/*
 * Sizes the grid on its first global layout. It derives a cell size from the grid width (and from
 * the display height in landscape), rounds the column count to fit, stores both on the activity,
 * then unregisters itself and attaches the adapter.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Display;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.GridView;

final class GridLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
	final MivorioDashboardActivity activity;
	
	GridLayoutListener(MivorioDashboardActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onGlobalLayout() {
		GridView gridView = (GridView) this.activity.findViewById(R.id.gridview);

		if (gridView != null) {

			// Twice a 3dp margin in pixels: at density 2.0, 6.5 truncates to 6, and 6 times 2
			// gives 12.
			int horizontalSpacing = (int) ((3 * this.activity.getResources()
					.getDisplayMetrics().density) + 0.5f) * 2;
			int availableWidth = gridView.getWidth() - horizontalSpacing;

			if (this.activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
				Display display = ((WindowManager) this.activity
						.getSystemService(Context.WINDOW_SERVICE))
						.getDefaultDisplay();
				@SuppressWarnings("deprecation")
				int availableHeight = display.getHeight() - horizontalSpacing;

				this.activity.cellSize = Math.min(availableWidth / 3,
						availableHeight / 3);

			} else {
				this.activity.cellSize = Math.min(availableWidth / 3,
						availableWidth / 3);
			}

			// compute how many columns fit into the available width
			this.activity.columnCount = availableWidth / this.activity.cellSize;
			// Rounds the column count to the nearest integer. For a width of 1000 and a cell of
			// 330, 1000/330 is 3 and 3.03 is not above 3.5, so it stays 3. A cell of 280 gives 3
			// and 3.57, so it becomes 4.
			if (this.activity.columnCount + 0.5 < (double) availableWidth
					/ this.activity.cellSize) {
				this.activity.columnCount++;
			}
			this.activity.cellSize = gridView.getWidth() / this.activity.columnCount;

			if (this.activity.gridAdapter != null) {
				this.activity.gridAdapter
						.setSelectorSize(this.activity.cellSize);
			}

			// Removed so later layout passes do not recompute the sizes.
			gridView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
			gridView.setNumColumns(this.activity.columnCount);
			gridView.setAdapter(this.activity.gridAdapter);
		}
	}

}
