package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

/**
 * Shows the player panel when its slide-in animation starts; the twin of SlideAnimatorListener,
 * which hides it after the slide-out.
 */
class SlideOutListener implements Animator.AnimatorListener {
    final PlayerMenu panel;

    SlideOutListener(PlayerMenu playerMenu) {
        this.panel = playerMenu;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }

    @Override
    public void onAnimationStart(Animator animator) {
        // Made visible before the slide, so the panel is drawn while it moves in.
        this.panel.slidingLayer.setVisibility(View.VISIBLE);
        this.panel.rootView.setVisibility(View.VISIBLE);
    }
}
