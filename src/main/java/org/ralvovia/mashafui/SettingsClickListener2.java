/*
 * Click listener that calls showVcMenu on the owning MainScreen for every click.
 */
package org.ralvovia.mashafui;

import android.view.View;

class SettingsClickListener2 implements View.OnClickListener {
    final MainScreen owner;

    SettingsClickListener2(MainScreen owner) {
        this.owner = owner;
    }

    public void onClick(View v) {
        owner.showVcMenu();
    }
}
