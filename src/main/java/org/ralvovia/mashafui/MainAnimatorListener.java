/*
 * Hides the language popup once the animation it listens to ends; the other callbacks do nothing.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class MainAnimatorListener implements Animator.AnimatorListener {
    final MainScreen host;

    MainAnimatorListener(MainScreen host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animator) {
    }

    @Override
    public void onAnimationEnd(Animator animator) {
        host.popupLangsLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
