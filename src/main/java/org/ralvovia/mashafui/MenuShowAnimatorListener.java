/*
 * Listens to the footer's hide animation: it marks the footer as not shown when the slide starts
 * and sets it to GONE when the animation ends.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

class MenuShowAnimatorListener implements Animator.AnimatorListener {
    final FooterMenu host;

    MenuShowAnimatorListener(FooterMenu host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.menuShown = false;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        host.footerLayout.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
