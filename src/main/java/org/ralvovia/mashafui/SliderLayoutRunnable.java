/*
 * Lays out the top slide menu once its views have heights. It sizes the sliding layer to hold the
 * menu plus the buttons row, sets the preview offset to the scroll area plus the buttons' height,
 * and places the scroll view. It opens the menu when the top bar is in scroll mode, then posts
 * ScrollLayoutRunnable 100 ms later to redo the positions.
 */
package org.ralvovia.mashafui;

import android.os.Handler;
import android.util.Log;
import android.widget.RelativeLayout;

import app.config.Preferences;

class SliderLayoutRunnable implements Runnable {
    final TopSlideMenu menu;

    SliderLayoutRunnable(TopSlideMenu topSlideMenu) {
        this.menu = topSlideMenu;
    }

    @Override
    public void run() {
        // Returns early if the menu layout does not exist yet.
        if (this.menu.menuLayout == null) {
            return;
        }
        int height = this.menu.menuLayout.getHeight();
        // scrollPosition keeps the scroll view's height; ScrollLayoutRunnable reads it in its
        // later pass.
        this.menu.scrollPosition = this.menu.scrollView.getHeight();
        int height2 = this.menu.buttonsView.getHeight();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) this.menu.slidingLayer.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) this.menu.menuLayout.getLayoutParams();
        // For example, a menu 400 tall and buttons 60 tall give a layer 460 tall, while the menu
        // stays at 400.
        layoutParams.height = height + height2;
        layoutParams2.height = height;
        this.menu.slidingLayer.setLayoutParams(layoutParams);
        this.menu.menuLayout.setLayoutParams(layoutParams2);
        this.menu.slidingLayer.setPreviewOffsetDistance(this.menu.scrollPosition + height2);
        this.menu.slidingLayer.measure(0, 0);
        this.menu.scrollView.setY((float) ((layoutParams.height - this.menu.scrollPosition) - height2));
        this.menu.scrollView.setY((this.menu.slidingLayer.getHeight() - this.menu.scrollPosition) - this.menu.buttonsView.getHeight());
        this.menu.scrollView.setAlpha(1.0f);
        if (Preferences.getInstance().isTopBarModeScroll()) {
            this.menu.showMenu(true);
        }
        // The delayed pass repeats the placement using the layer's height at that later time.
        new Handler().postDelayed(new ScrollLayoutRunnable(this), 100);
        Log.d("myuser", "POST > slider.h =" + this.menu.slidingLayer.getHeight() + " / scroll.h = " + this.menu.scrollPosition + " / float.h = " + this.menu.buttonsView.getHeight() + " / scroll.y=" + this.menu.scrollView.getY());
    }
}
