/*
 * Animation listener for ViewSlideController: when an animation ends, it sets every view in the
 * controller's views list to GONE, but only if the controller's visible flag is false at that
 * moment.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.view.animation.Animation;

class AnimationHideListener implements Animation.AnimationListener {
    final ViewSlideController outer;

    AnimationHideListener(ViewSlideController viewSlideController) {
        this.outer = viewSlideController;
    }

    public final void onAnimationStart(Animation animation) {
    }

    public final void onAnimationEnd(Animation animation) {
        if (!this.outer.visible) {
            for (View view : this.outer.views) {
                view.setVisibility(View.GONE);
            }
        }
    }

    public final void onAnimationRepeat(Animation animation) {
    }
}
