/*
 * Accepts every pinch step by returning true, without acting on it.
 */
package com.mivorio.dev159548.app217761;

public class DefaultMultiTouchListener implements MultiTouchListener {
    @Override
    public boolean onMultiTouch(MultiTouchTracker tracker) {
        return true;
    }
}
