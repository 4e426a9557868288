/*
 * On click, clears the current ayah to 0, hides the controller's mini menu and closes the main
 * screen's menus.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.support.QuranConfig;

class DismissClickListener implements View.OnClickListener {
    final MashafMapController controller;

    DismissClickListener(MashafMapController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(final View v) {
        QuranConfig.currentAyah=0;
        controller.miniMenuParent.setVisibility(View.GONE);
        MainScreen.getInstance().closeMenus();
    }
}
