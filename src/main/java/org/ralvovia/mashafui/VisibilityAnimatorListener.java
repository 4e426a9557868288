/*
 * Ends a show or hide animation on a view. When it ends, the view's tag is reset to 0, and for a
 * hide the view is set GONE so it no longer takes layout space.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class VisibilityAnimatorListener implements Animator.AnimatorListener {

        final MainScreen owner;
        final View view;
        final boolean visible;

        VisibilityAnimatorListener(MainScreen mainScreen, View view, boolean visible) {
            owner = mainScreen;
            this.view = view;
            this.visible = visible;
        }

        @Override
        public void onAnimationCancel(Animator arg0) {
        }

        @Override
        public void onAnimationEnd(Animator arg0) {
            // The tag is stored as an Integer, the form ToggleClickListener2 casts the snackbar's
            // tag to.
            view.setTag(0);
            if (!visible) {
                view.setVisibility(View.GONE);
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

    }
