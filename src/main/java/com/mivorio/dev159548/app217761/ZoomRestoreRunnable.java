package com.mivorio.dev159548.app217761;

final class ZoomRestoreRunnable implements Runnable
{
  final ImageViewTouchBase view;
  final ZoomState state;
  final boolean animate;
  
  ZoomRestoreRunnable(ImageViewTouchBase paramImageViewTouchBase, ZoomState paramZoomState, boolean paramBoolean)
  {
    super();
    this.view = paramImageViewTouchBase;
    this.state = paramZoomState;
    this.animate = paramBoolean;
  }
  
  /**
   * Reapplies a saved image matrix and rotation, optionally animated.
   */
  public final void run() {
	  this.view.setImageState( this.state.image, this.state.getRotation(), this.animate );
  }
}
