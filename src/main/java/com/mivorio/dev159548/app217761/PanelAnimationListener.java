/*
 * Adds nothing to its base: the SlidingPanel given is the view set GONE.
 */
package com.mivorio.dev159548.app217761;

/**
 * Hides the panel once its closing slide has ended.
 */
final class PanelAnimationListener extends ViewAnimationListener {

    PanelAnimationListener(SlidingPanel panel) {
        super(panel);
    }
}
