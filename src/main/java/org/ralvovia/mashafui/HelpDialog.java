/*
 * Shows a titled help message with a single positive button that, through HelpDialogListener,
 * moves the screen to the stored sura and ayah.
 */
package org.ralvovia.mashafui;

import org.ralvovia.noortaiba.R;

/**
 *  Dialog to show navigation helper
 */
class HelpDialog implements Runnable {
    final MainScreen screen;
    final String title;
    final String message;
    final int sura;
    final int ayah;

    HelpDialog(MainScreen screen, String title, String message, int sura, int ayah) {
        this.screen = screen;
        this.title = title;
        this.message = message;
        this.sura = sura;
        this.ayah = ayah;
    }

    @Override
    public void run() {

        android.support.v7.app.AlertDialog.Builder alert = new android.support.v7.app.AlertDialog.Builder(this.screen.activity,
                R.style.DialogStyle);
        alert.setTitle(this.title);
        alert.setMessage(this.message);
        alert.setPositiveButton(R.string.menu_help_open,
                new HelpDialogListener(this));
        alert.show();
    }
}
