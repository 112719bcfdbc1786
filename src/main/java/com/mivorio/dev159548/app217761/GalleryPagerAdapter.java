/*
 * Serves one photo viewer fragment per gallery entry to a view pager, building each fragment from
 * three parallel string arrays (file, title, caption) read from the gallery's resources. Alongside
 * the pager's own state handling, it keeps weak references to the fragments it instantiates, keyed
 * by position. This lets the gallery reach the live fragment for a page without keeping it alive
 * after the pager drops it.
 */
package com.mivorio.dev159548.app217761;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {
    final Gallery13272 gallery;
    /**
     * Maps a position to a weak reference of its fragment; destroyed pages have their reference
     * cleared, but the entry stays in the map.
     */
    private Map fragmentRefs = new HashMap();

    public GalleryPagerAdapter(Gallery13272 gallery, FragmentManager fm) {
        super(fm);
        this.gallery = gallery;
    }

    /**
     * Returns null when no fragment was ever instantiated at this position, when it was destroyed,
     * or when it has been garbage collected.
     */
    public final Fragment getActiveFragment(int position) {
        WeakReference fragmentRef = (WeakReference) this.fragmentRefs.get(position);
        if (fragmentRef != null) {
            return (Fragment) fragmentRef.get();
        }
        return null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference fragmentRef = (WeakReference) this.fragmentRefs.get(position);
        if (fragmentRef != null) {
            fragmentRef.clear();
        }
    }

    @Override
    public final int getCount() {
        return this.gallery.getResources().getStringArray(R.array.Gallery13272_photo_files).length;
    }

    @Override
    public final Fragment getItem(int position) {
        Fragment result = null;
        Resources r = this.gallery.getResources();
        if (r != null) {
            String[] photoFileArray = r.getStringArray(R.array.Gallery13272_photo_files);
            String[] photoTitleArray = r.getStringArray(R.array.Gallery13272_photo_titles);
            String[] photoCaptionArray = r.getStringArray(R.array.Gallery13272_photo_captions);
            if (photoFileArray != null && photoTitleArray != null && photoCaptionArray != null) {
                // All three arrays are read at the same position, so each needs at least as many
                // entries as the file array that sets the count.
                result = PhotoViewerFragment.newInstance("Gallery13272/gallery_217761_159548_13272/" + photoFileArray[position], photoTitleArray[position], photoCaptionArray[position], this.gallery.overlayVisible, this.gallery.photoOptions);
            }
        }
        return result;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        Object obj = super.instantiateItem(container, position);
        if (obj != null) {
            PhotoViewerFragment fragment = (PhotoViewerFragment) obj;
            WeakReference fragmentRef = (WeakReference) this.fragmentRefs.get(position);
            if (fragmentRef != null) {
                fragmentRef.clear();
            }
            this.fragmentRefs.put(position, new WeakReference(fragment));
        }
        return obj;
    }
}
