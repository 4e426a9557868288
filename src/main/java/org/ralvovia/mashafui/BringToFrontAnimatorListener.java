/*
 * Brings the given view to the front of its parent's drawing order once an animation ends. The
 * other animator callbacks are empty, and the controller reference is only stored alongside the
 * view.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class BringToFrontAnimatorListener implements Animator.AnimatorListener {

        final ViewSlideController owner;
        final View view;

        BringToFrontAnimatorListener(ViewSlideController viewSlideController_,
                                     View view_) {
            owner = viewSlideController_;
            view = view_;
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            // Reordering at the end rather than the start lets the animation play out under the
            // stacking order it began with.
            view.bringToFront();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

}
