/*
 * Click handler that asks the MainScreen singleton to open its all-side slider whenever the bound
 * view is clicked.
 */
package org.ralvovia.mashafui;

import android.view.View;

class BackClickListener implements View.OnClickListener {
    final SliderMenu owner;

    BackClickListener(SliderMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().openAllSideSlider();
    }
}
