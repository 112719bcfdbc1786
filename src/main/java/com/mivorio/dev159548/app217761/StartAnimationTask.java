/*
 * Starts an animation on a view when run; SlideInPresenter posts it 20 seconds after adding the
 * view. The view is held weakly, and nothing happens if it was collected, the animation is null or
 * the view is GONE.
 */
package com.mivorio.dev159548.app217761;

import android.view.View;
import android.view.animation.Animation;

import java.lang.ref.WeakReference;

final class StartAnimationTask implements Runnable {

    private final WeakReference viewRef;

    private final Animation animation;

    public StartAnimationTask(View view, Animation animation) {
        viewRef = new WeakReference<View>(view);
        this.animation = animation;
    }

    @Override
    public final void run() {
        View view = (View) viewRef.get();

        if (view != null && this.animation != null && view.getVisibility() != View.GONE) {
            view.startAnimation(this.animation);
        }
    }
}
