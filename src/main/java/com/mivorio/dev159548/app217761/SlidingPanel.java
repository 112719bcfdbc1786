/*
 * A LinearLayout panel that opens by sliding up from its own height, docked to the bottom of a
 * RelativeLayout parent. It closes by sliding down with a fade, or hides at once when closed
 * without animation or while off screen. setOpen ignores requests for the state it already has.
 * The open flag survives through SavedState and is restored without animation.
 */
package com.mivorio.dev159548.app217761;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

public class SlidingPanel extends LinearLayout {
	
	private int duration = 300; // 0.3 seconds default 
	
	private boolean isOpen = false;

    private Animation fadeAnimation = null;
    
    Animation.AnimationListener animationListener = new PanelAnimationListener(this);

	public SlidingPanel(Context context, AttributeSet attributeSet) {
		super( context, attributeSet);
		
		final TypedArray attrArray = context.obtainStyledAttributes(attributeSet, R.styleable.SlidingPanel, 0, 0);
		// The duration attribute sets the slide duration in milliseconds. If it is unset, it stays
		// at 300.
		duration = attrArray.getInt(R.styleable.SlidingPanel_duration, 300);
		attrArray.recycle();
        fadeAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
	}

	public final void setOpen(boolean bVisible, boolean bAnimate) {
		if (bVisible != isOpen) {
			
			Rect rect = new Rect();
			// False when no part of the panel is on screen; a close then skips the animation and
			// goes straight to GONE.
			boolean bVisibleNow = getLocalVisibleRect(rect);
			
			// if the view is invisible we might not need to animate it
			// but only if it's still collapsed
			TranslateAnimation translateAnimation = null; 
			
			AnimationSet animationSet = new AnimationSet(true);
			
			// Updated before any animation starts, so a call made during a closing animation
			// already sees the new state.
			isOpen = bVisible;
			
			if ( isOpen ) {
				// These are RelativeLayout params, so the bottom rule takes effect only in a
				// RelativeLayout parent; width fills the parent and height wraps content.
				RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
						RelativeLayout.LayoutParams.FILL_PARENT,
						RelativeLayout.LayoutParams.WRAP_CONTENT);
					
				layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				setLayoutParams(layoutParams);
				setVisibility(View.VISIBLE);
				if (bAnimate) {
					// Starts one panel height below its resting place; if the panel has not been
					// laid out, getHeight is 0 and no movement shows.
					translateAnimation = new TranslateAnimation(
						0.0f,
						0.0f,
						this.getHeight(),
						0.0f);
				}
			} 
			
			else {
				if (bAnimate && bVisibleNow) {
					translateAnimation = new TranslateAnimation(
							0.0f,
							0.0f,
							0.0f,
							this.getHeight());
					translateAnimation.setAnimationListener(animationListener);
                    animationSet.addAnimation(fadeAnimation);
				}
				else {
					setVisibility(View.GONE);
				}
			}
			
			// Null when animation is off or a panel that is off screen is closed; in that case
			// nothing starts.
			if (bAnimate && translateAnimation != null) {
				animationSet.addAnimation(translateAnimation);
				// The set's duration applies to its children, so the fade also runs for duration
				// milliseconds.
				animationSet.setDuration(duration);
				animationSet.setInterpolator(new AccelerateInterpolator(1.0f));
				startAnimation(animationSet);
			}
		}
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		SavedState state = new SavedState(super.onSaveInstanceState());
		// Stored as an int because SavedState writes it with writeInt: 1 for open, 0 for closed.
		state.isOpen = isOpen ? 1 : 0;
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		SavedState savedState = (SavedState) state;
		super.onRestoreInstanceState(savedState.getSuperState());
		setOpen(savedState.isOpen != 0, false);
	}

	static class SavedState extends View.BaseSavedState {
		int isOpen;
		public static final Parcelable.Creator CREATOR = new SavedStateCreator();

		SavedState(Parcel parcel) {
			super(parcel);
			// Must read in the order writeToParcel writes: the super state first, then this int.
			isOpen = parcel.readInt();
		}

		SavedState(Parcelable superState) {
			super(superState);
		}

		@Override
		public void writeToParcel(Parcel parcel, int flags) {
			super.writeToParcel(parcel, flags);
			parcel.writeInt(isOpen);
		}
	}
}
