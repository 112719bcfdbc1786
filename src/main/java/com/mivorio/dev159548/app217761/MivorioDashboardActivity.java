/*
 * Builds the start screen. It starts the analytics tracker before anything can track, then wires a
 * grid, an ad banner and an About dialog. The grid's adapter is filled in by GridLayoutListener
 * only after the grid is measured. A tap looks up a class name by position and starts that
 * activity. The About dialog is a managed dialog, created once by AboutDialogHelper and refreshed
 * at each show.
 */
package com.mivorio.dev159548.app217761;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import com.google.ads.AdView;

/**
 * The start screen: a grid with one cell per photo screen, an ad banner below it, and an About
 * dialog in the options menu.
 */
public final class MivorioDashboardActivity extends Activity implements AdapterView.OnItemClickListener {
    static final int DIALOG_ABOUT = 1;

    /**
     * Pixel size of one grid cell, 0 until the grid has been measured.
     */
    int cellSize;

    int columnCount;

    SelectorDashboardAdapter gridAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AnalyticsTracker.getInstance().init(this);
        setContentView(R.layout.mivorio_dashboard);

        gridAdapter = new SelectorDashboardAdapter(this);
        GridView gridView = (GridView) findViewById(R.id.gridview);
        // The adapter is set once the grid is measured and the cell size is known.
        gridView.getViewTreeObserver().addOnGlobalLayoutListener(new GridLayoutListener(this));
        gridView.setOnItemClickListener(this);

        View root = findViewById(R.id.dashboard);
        // One listener takes both the ad callbacks and clicks on the banner, and is given the root
        // and the ad_layout id to find the ad area.
        AdBannerListener adListener = new AdBannerListener(root, R.id.ad_layout);
        AdView adView = (AdView) findViewById(R.id.ad_view);
        adView.setAdListener(adListener);
        adView.setOnClickListener(adListener);
        adView.loadAd();

        new EmptyPanel().show(this, (ViewGroup) root, ScrollDirection.DOWN);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AnalyticsTracker.getInstance().trackScreen("Dashboard");
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        try {
            // The array holds fully qualified class names in grid order; position 0 opens the
            // thumbnail index and 1 the gallery, as the tests check.
            Class cls = Class.forName(getResources().getStringArray(R.array.activity_classes)[position]);
            startActivity(new Intent(this, cls));
        } catch (ClassNotFoundException ex) {
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.about) {
            showDialog(DIALOG_ABOUT);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        if (id == DIALOG_ABOUT) {
            return AboutDialogHelper.createDialog(this);
        }
        return super.onCreateDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        super.onPrepareDialog(id, dialog);
        if (id == DIALOG_ABOUT) {
            // Runs at every show, so the notice follows the analytics flag as it is now, not as it
            // was when the dialog was built.
            AboutDialogHelper.refreshAnalyticsNotice(dialog);
        }
    }
}
