package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

/**
 * Drives the footer show animation, the twin of MenuShowAnimatorListener: the footer is back in
 * layout and counts as shown as soon as the slide in begins.
 */
class FooterShowListener implements Animator.AnimatorListener {
    final FooterMenu host;

    FooterShowListener(FooterMenu host) {
        this.host = host;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        host.footerLayout.setVisibility(View.VISIBLE);
        host.menuShown = true;
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }
}
