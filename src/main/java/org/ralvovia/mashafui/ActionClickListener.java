/*
 * Opens the mashaf slider through the MainScreen singleton on a click from any view this listener
 * is attached to.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ActionClickListener implements View.OnClickListener {

    final IndexMenu menu;

    ActionClickListener(IndexMenu menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(View v) {
        MainScreen.getInstance().openMashafSlider();
    }
}
