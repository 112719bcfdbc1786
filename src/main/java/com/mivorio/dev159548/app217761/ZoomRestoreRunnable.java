/*
 * When run, applies a saved zoom state's image and rotation to an image view, with or without
 * animation, so the change can be posted for later.
 */
package com.mivorio.dev159548.app217761;

final class ZoomRestoreRunnable implements Runnable
{
  final ImageViewTouchBase view;
  final ZoomState state;
  final boolean animate;
  
  ZoomRestoreRunnable(ImageViewTouchBase view, ZoomState state, boolean animate)
  {
    super();
    this.view = view;
    this.state = state;
    this.animate = animate;
  }
  
  public final void run() {
	  this.view.setImageState( this.state.image, this.state.getRotation(), this.animate );
  }
}
