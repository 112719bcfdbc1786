/*
 * Called for each pinch step; returning true advances the tracker's previous event.
 */
package com.mivorio.dev159548.app217761;

public interface MultiTouchListener
{
  public boolean onMultiTouch(MultiTouchTracker tracker);
}
