/*
 * Base for views added to a container that later slide off by their own height. Subclasses decide
 * whether to show, which layout to inflate and how to bind it. show builds the view through
 * createView and adds it; for UP or DOWN on devices that support animation, it schedules a 500 ms
 * slide that StartAnimationTask starts 20 seconds later. show returns true whenever a view was
 * added.
 */
package com.mivorio.dev159548.app217761;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

public abstract class SlideInPresenter {

    boolean enabled = true;

    protected abstract boolean shouldShow();

    protected abstract int getLayoutResId();

    protected abstract boolean bindView(View view);

    /**
     * Returns null when shouldShow is false, the inflater is null or inflation yields nothing;
     * bindView runs only on a freshly inflated view.
     */
    public View createView(LayoutInflater inflater) {
        final int layoutId = getLayoutResId();
        View content = null;
        // inflate the view only if it should be shown
        if (shouldShow() && inflater != null) {
            // Inflated without a parent, so the layout root's own layout attributes are not
            // applied; addView in show gives it the container's defaults.
            content = inflater.inflate(layoutId, null);
            if (content != null) {
                bindView(content);
            }
        }

        return content;
    }

    public boolean show(Activity activity, ViewGroup view, ScrollDirection direction) {
        boolean bResult = false;

        if (activity != null && view != null) {
            final LayoutInflater inflater = activity.getLayoutInflater();

            View content = createView(inflater);
            if (content != null) {
                // get the view and set animation
                view.addView(content);

                // setup slide animation
                switch (direction) {
                    case DOWN:
                        if (DeviceUtil.supportsAnimation(activity)) {
                            final Handler handler = new Handler();

                            // Moves from the current position to one full view height below it,
                            // measured as a fraction of the view's own size.
                            final TranslateAnimation translateAnimation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 1.0f);

                            translateAnimation.setDuration(500);
                            translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));
                            translateAnimation.setAnimationListener(new ViewAnimationListener(content));

                            // Delayed by 20000 ms. StartAnimationTask holds the view weakly and
                            // skips it if by then it is collected or GONE.
                            handler.postDelayed(new StartAnimationTask(content, translateAnimation), 20000);

                            // Returns early with the same true that the UP path reaches after the
                            // switch.
                            return true;
                        }
                        break;
                    case UP:
                        if (DeviceUtil.supportsAnimation(activity)) {
                            final Handler handler = new Handler();

                            // Same slide upward: the end offset is minus one view height.
                            final TranslateAnimation translateAnimation = new TranslateAnimation(
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, 0.0f,
                                    Animation.RELATIVE_TO_SELF, -1.0f);

                            translateAnimation.setDuration(500);
                            translateAnimation.setInterpolator(new AccelerateInterpolator(1.0f));

                            translateAnimation.setAnimationListener(new ViewAnimationListener(content));

                            handler.postDelayed(new StartAnimationTask(content, translateAnimation), 20000);
                        }
                        break;
                    default:
                        // do nothing
                        break;
                }

                bResult = true;
            }
        }

        return bResult;
    }
};
