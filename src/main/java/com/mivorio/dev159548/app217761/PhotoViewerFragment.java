/*
 * Built through newInstance, which packs the path, title, caption and starting overlay state into
 * arguments and keeps the decode options in a field. onCreateView decodes the asset photo into an
 * ImageViewTouch, fills the caption texts and sets the panel without animation. Later, the hosting
 * Gallery13272 calls setOverlayVisible to slide the panel. Clicks go up to that activity, which
 * must be the host.
 */
package com.mivorio.dev159548.app217761;

import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;

/**
 * One gallery page: the asset photo in a zoomable view, and its title and caption in a sliding
 * panel. A tap on the photo toggles the gallery's overlay; a long press opens its context menu.
 */
public final class PhotoViewerFragment extends Fragment implements View.OnClickListener {
    private static final String ARG_PATH = "path";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_OVERLAY_VISIBLE = "overlay_visible";

    /** The options the photo is decoded with; a page the system recreates decodes with none. */
    private BitmapFactory.Options photoOptions;

    private SlidingPanel panel;

    public static PhotoViewerFragment newInstance(String path, String title, String caption, boolean overlayVisible, BitmapFactory.Options photoOptions) {
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        // Arguments are kept across recreation; the options field is not.
        Bundle args = new Bundle();
        args.putString(ARG_PATH, path);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_OVERLAY_VISIBLE, overlayVisible);
        fragment.setArguments(args);
        fragment.photoOptions = photoOptions;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        View view = inflater.inflate(R.layout.photo_viewer, container, false);
        ImageViewTouch photo = (ImageViewTouch) view.findViewById(R.id.photo);
        try {
            InputStream is = getActivity().getAssets().open(args.getString(ARG_PATH));
            try {
                // decodeStream returns null for data it cannot decode, which leaves the view
                // empty; rotation 0 and no animation.
                photo.setImageState(BitmapFactory.decodeStream(is, null, photoOptions), 0, false);
            } finally {
                // Closed in finally, so a failed decode still releases the asset.
                is.close();
            }
        } catch (IOException e) {
            // The photo could not be read, so the page shows only its caption.
        }
        photo.setOnClickListener(this);
        // Registered on the activity, so a long press opens the gallery's wallpaper menu.
        getActivity().registerForContextMenu(photo);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        panel = (SlidingPanel) view.findViewById(R.id.caption_panel);
        // Starts in the state passed at creation, without a slide.
        panel.setOpen(args.getBoolean(ARG_OVERLAY_VISIBLE), false);
        return view;
    }

    /**
     * The cast throws ClassCastException when any other activity hosts the page.
     */
    @Override
    public void onClick(View v) {
        ((Gallery13272) getActivity()).toggleOverlay();
    }

    /** Slides the caption panel in or out. */
    final void setOverlayVisible(boolean visible) {
        // Null until onCreateView has run, so calls before then are ignored.
        if (panel != null) {
            panel.setOpen(visible, true);
        }
    }
}
