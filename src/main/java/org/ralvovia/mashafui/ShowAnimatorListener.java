package org.ralvovia.mashafui;

import android.animation.Animator;
import android.view.View;

/**
 * Drives the show animation of the top slide menu or the action bar: the twin of
 * ShowHideAnimatorListener and FadeOutAnimatorListener. The bar is made visible and counts as
 * shown as soon as the slide in begins.
 */
class ShowAnimatorListener implements Animator.AnimatorListener {
    final TopSlideMenu topMenu;
    final ActionBarMenu actionBarMenu;

    ShowAnimatorListener(TopSlideMenu menu) {
        this.topMenu = menu;
        this.actionBarMenu = null;
    }

    ShowAnimatorListener(ActionBarMenu menu) {
        this.topMenu = null;
        this.actionBarMenu = menu;
    }

    @Override
    public void onAnimationStart(Animator animator) {
        if (topMenu != null) {
            topMenu.slidingLayer.setVisibility(View.VISIBLE);
            topMenu.menuShown = true;
        } else {
            actionBarMenu.actionBar.setVisibility(View.VISIBLE);
            actionBarMenu.menuShown = true;
        }
    }

    @Override
    public void onAnimationEnd(Animator animator) {
    }

    @Override
    public void onAnimationCancel(Animator animator) {
    }

    @Override
    public void onAnimationRepeat(Animator animator) {
    }
}
