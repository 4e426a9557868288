/*
 * Hides the action bar through an animation. The menu's shown flag is cleared as soon as the
 * animation starts, and the bar is set to GONE when it ends; cancel and repeat do nothing.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class FadeOutAnimatorListener  implements Animator.AnimatorListener {
    final ActionBarMenu view;

    FadeOutAnimatorListener(ActionBarMenu menu) {
        this.view = menu;
    }
    @Override
    public void onAnimationCancel(Animator animation) {

    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Android also calls this after a cancel, so the bar ends up hidden in either case.
        view.actionBar.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationRepeat(Animator animation) {

    }

    @Override
    public void onAnimationStart(Animator animation) {
        view.menuShown = false;
    }
}
