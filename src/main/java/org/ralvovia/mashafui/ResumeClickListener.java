/*
 * Click handler that asks the MainScreen singleton to open the hifd list slider.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ResumeClickListener implements View.OnClickListener {
    final HifdMenu owner;

    ResumeClickListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().openHifdListSlider();
    }
}
