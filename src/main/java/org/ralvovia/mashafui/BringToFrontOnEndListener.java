/*
 * Animator listener that raises one view above its siblings when the animation finishes. Start,
 * repeat and cancel callbacks do nothing, and the controller reference is only kept.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class BringToFrontOnEndListener implements Animator.AnimatorListener {

        final ViewSlideController owner;
        final View view;

        BringToFrontOnEndListener(ViewSlideController viewSlideController,
                                  View view) {
            owner = viewSlideController;
            this.view = view;
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            // bringToFront changes only the view's place in its parent's child order, so later
            // siblings no longer draw over it.
            view.bringToFront();
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {

        }
}
