/*
 * Shows fixed text and reports success at once, whereas the real banner fetches its ads over the
 * network.
 */
package com.google.ads;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ad SDK's banner view, which is not to be had here: it serves one placeholder
 * banner, reports it received to its listener, and reports it opened when tapped.
 */
public class AdView extends TextView {
    private c_2 listener;

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void setAdListener(c_2 listener) {
        this.listener = listener;
    }

    public void loadAd() {
        setBackgroundColor(Color.rgb(255, 200, 40));
        setTextColor(Color.BLACK);
        setText("Ad: placeholder banner");
        if (listener != null) {
            listener.a();
        }
    }

    @Override
    public boolean performClick() {
        if (listener != null) {
            listener.c();
        }
        return super.performClick();
    }
}
