/*
 * Hides the main screen's blocker view when an animation finishes, unless blockerShown has been
 * set in the meantime; repeat and start events are ignored.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.view.animation.Animation;

class HideOnAnimationEndListener implements Animation.AnimationListener{
	final MainScreen owner;
	HideOnAnimationEndListener(MainScreen owner){
		this.owner = owner;
	}
	@Override
	public void onAnimationRepeat(Animation animation) {
	}
	@Override
	public void onAnimationStart(Animation animation) {
	}
	@Override
	public void onAnimationEnd(Animation animation) {
		// The flag is read at the end, so a show request made during the animation keeps the
		// blocker visible.
		if (!owner.blockerShown)
			owner.blocker.setVisibility(View.GONE);
	}
}
