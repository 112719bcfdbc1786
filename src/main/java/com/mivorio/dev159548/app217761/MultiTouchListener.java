package com.mivorio.dev159548.app217761;

/**
 * Callback handed the tracker so it can read spans, focus and pressure.
 */
public abstract interface MultiTouchListener
{
  public abstract boolean onMultiTouch(MultiTouchTracker paramMultiTouchTracker);
}
