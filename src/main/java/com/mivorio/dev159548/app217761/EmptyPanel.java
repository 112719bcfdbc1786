/*
 * A slide-in presenter that does nothing: every override returns null, false or 0, so nothing is
 * created, bound or shown.
 */
package com.mivorio.dev159548.app217761;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class EmptyPanel extends SlideInPresenter {
    @Override
    public final View createView(LayoutInflater inflater) {
        return null;
    }

    @Override
    protected final boolean shouldShow() {
        return false;
    }

    /**
     * Returns false without touching the container or the parent activity.
     */
    @Override
    public final boolean show(Activity parent, ViewGroup container, ScrollDirection direction) {
        return false;
    }

    @Override
    protected final boolean bindView(View view) {
        return false;
    }

    @Override
    protected final int getLayoutResId() {
        return 0;
    }
}
