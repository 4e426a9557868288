/*
 * Reaches the aya through the MainMenuClickListener's menuHost. It plays whatever selectedSurah
 * and selectedAyah hold when the button is pressed, whichever button that is.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import app.audio.AudioPlayer2;

// Dialog confirmation: plays the aya selected in the mini menu.
class TilawaConfirmListener implements DialogInterface.OnClickListener {

    final MainMenuClickListener menu;

    TilawaConfirmListener(MainMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainScreen.getInstance().openPlayerTab(0);
        AudioPlayer2.getInstance().play(menu.menuHost.selectedSurah, menu.menuHost.selectedAyah);
    }
}
