/*
 * Click handler that moves the picker's view flipper to its next child with the animations given
 * at construction, then updates the navigation buttons.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.view.animation.Animation;

class FlipNextListener implements View.OnClickListener {
    final MashafPickerScreen flipper;
    final Animation inAnimation;
    final Animation outAnimation;

    FlipNextListener(MashafPickerScreen t, Animation inAnimation, Animation outAnimation) {
        this.flipper = t;
        this.inAnimation = inAnimation;
        this.outAnimation = outAnimation;
    }

    @Override
    public void onClick(View v) {
        // The animations are set on every click because the previous-page handler installs its own
        // pair on the same flipper.
        flipper.viewFlipper.setInAnimation(inAnimation);
        flipper.viewFlipper.setOutAnimation(outAnimation);
        flipper.viewFlipper.showNext();

        flipper.updateNavigationButtons();
    }
}
