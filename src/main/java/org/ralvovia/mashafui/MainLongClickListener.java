/*
 * Opens the fasila slider on any long press and returns true so the press is consumed.
 */
package org.ralvovia.mashafui;

import android.view.View;

class MainLongClickListener implements View.OnLongClickListener {
    final MainScreen owner;

    MainLongClickListener(MainScreen owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View view) {
        owner.openFasilaSlider();
        return true;
    }
}
