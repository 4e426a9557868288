/*
 * Re-applies the top menu's scroll and button positions from current heights, then makes the
 * scroll view fully visible.
 */
package org.ralvovia.mashafui;

class ScrollLayoutRunnable implements Runnable {
    final SliderLayoutRunnable owner;

    ScrollLayoutRunnable(SliderLayoutRunnable sliderLayoutRunnable) {
        this.owner = sliderLayoutRunnable;
    }

    @Override
    public void run() {
        // The scroll view sits scrollPosition plus the buttons' height above the layer's bottom,
        // and the buttons go right below it; for example, 500 - 200 - 60 = 240, with the buttons
        // at 440.
        this.owner.menu.scrollView.setY((this.owner.menu.slidingLayer.getHeight() - this.owner.menu.scrollPosition) - this.owner.menu.buttonsView.getHeight());
        this.owner.menu.buttonsView.setY(this.owner.menu.scrollView.getY() + this.owner.menu.scrollPosition);
        this.owner.menu.scrollView.setAlpha(1.0f);
    }
}
