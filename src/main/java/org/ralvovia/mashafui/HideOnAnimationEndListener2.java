/*
 * Hides the owner's popupModesLayout with GONE when the animation it listens to ends.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class HideOnAnimationEndListener2 implements Animator.AnimatorListener {

	final MainScreen owner;

	@Override
	public void onAnimationStart(Animator animation) { }

	/**
	 * Android also calls this after a cancel, so the layout is hidden in both cases.
	 */
	@Override
	public void onAnimationEnd(Animator animation) {
		owner.popupModesLayout.setVisibility(View.GONE);
	}

	@Override
	public void onAnimationCancel(Animator animation) { }

	@Override
	public void onAnimationRepeat(Animator animation) { }

	HideOnAnimationEndListener2(MainScreen owner) {
		this.owner = owner;
	}
}
