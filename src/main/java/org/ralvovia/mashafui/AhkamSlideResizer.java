/*
 * Sizes the ahkam slider to the height of the floating ahkam slide view, sets the slider's preview
 * offset from the scroll view's height, and then refreshes the menu. It does nothing when that
 * floating view is absent from the activity's layout.
 */
package org.ralvovia.mashafui;

import android.util.TypedValue;
import android.widget.RelativeLayout;

import org.ralvovia.noortaiba.R;

class AhkamSlideResizer implements Runnable {
    final AhkamSlidingMenu host;

    AhkamSlideResizer(AhkamSlidingMenu menu) {
        this.host = menu;
    }
    @Override
    public void run() {
        if (this.host.activity.findViewById(R.id.floating_mainahkamslide)
                == null) {
            return;
        }
        // Heights are read when the runnable executes, so it must run after layout; before layout
        // getHeight returns 0.
        int iAhkamHeight = this.host.activity.
                findViewById(R.id.floating_mainahkamslide).getHeight();
        int iOpenedHeight = this.host.scrollView.getHeight();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams)this.host.slider.getLayoutParams();
        params.height = iAhkamHeight;
        this.host.slider.setLayoutParams(params);
        // The offset is the opened height less 4dp in pixels. At density 2.0 with a 300px scroll
        // view it is 300 - 8 = 292.
        this.host.slider.setPreviewOffsetDistance(
                iOpenedHeight
                        - (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 4.0F,
                this.host.activity.getResources().getDisplayMetrics()));
        this.host.refresh();
    }
}
