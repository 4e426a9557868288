/*
 * Opens the ahkam slider through MainScreen on each click, using neither the view nor the owner.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ShowPlayerClickListener implements View.OnClickListener {
    final AhkamSlidingMenu owner;

    ShowPlayerClickListener(AhkamSlidingMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().openAhkamSlider();
    }
}
