/*
 * Scroll listener that moves TopSlideMenu's scroll view and buttons row as the sliding layer's
 * height changes, and fades the scroll view as it rises.
 */
package org.ralvovia.mashafui;

import com.wunderlist.slidinglayer.SlidingLayer;

class SlidingHeightListener implements SlidingLayer.OnScrollListener {
    final TopSlideMenu outer;

    SlidingHeightListener(TopSlideMenu topSlideMenu) {
        this.outer = topSlideMenu;
    }

    // moves the scroll view and the buttons along with the layer's scroll position
    @Override
    public final void onScroll(int newHeight) {
        float parentHeight = (float) this.outer.slidingLayer.getHeight();
        float _newHeight = (float) newHeight;
        float paddingBottom = this.outer.scrollPosition + ((float) this.outer.buttonsView.getHeight());
        // Heights above the layer's own height change nothing.
        if (_newHeight > parentHeight) {
            return;
        }
        // Below scrollPosition plus the buttons' height, both views stay pinned at the bottom and
        // fully opaque.
        if (_newHeight < paddingBottom) {
            this.outer.scrollView.setY(((float) this.outer.slidingLayer.getHeight()) - this.outer.scrollPosition - ((float) this.outer.buttonsView.getHeight()));
            this.outer.buttonsView.setY(this.outer.scrollView.getY() + this.outer.scrollPosition);
            this.outer.scrollView.setAlpha(1.0f);
            return;
        }
        float range = parentHeight - paddingBottom;
        // Guards the division below; range is zero only when the new height, parent height and
        // padding are all equal.
        if (range == 0.0f) {
            this.outer.scrollView.setY(((float) this.outer.slidingLayer.getHeight()) - this.outer.scrollPosition - ((float) this.outer.buttonsView.getHeight()));
            this.outer.buttonsView.setY(this.outer.scrollView.getY() + this.outer.scrollPosition);
            this.outer.scrollView.setAlpha(1.0f);
            return;
        }
        float diff = (((float) this.outer.slidingLayer.getHeight()) - this.outer.scrollPosition) - ((float) this.outer.buttonsView.getHeight());
        // Example: height 1000, scrollPosition 200, buttons 100, newHeight 650 gives padding 300
        // and range 700, so Y is 700 − 350·2 = 0 and alpha is 1 − 350/700 = 0.5.
        this.outer.scrollView.setY(diff - ((_newHeight - paddingBottom) * 2.0f));
        this.outer.buttonsView.setY(this.outer.scrollView.getY() + this.outer.scrollPosition);
        this.outer.scrollView.setAlpha(1.0f - ((_newHeight - paddingBottom) / range));
        this.outer.buttonsView.setY(this.outer.scrollView.getY() + this.outer.scrollPosition);
    }
}
