/*
 * Runnable that builds and shows a styled AlertDialog with the stored title and message each time
 * run is called; with showButton it adds a positive button whose OpenHelpDialogListener calls
 * setVsRange(-1, -1) on the owning MainScreen.
 */
package org.ralvovia.mashafui;

import android.support.v7.app.AlertDialog;

import org.ralvovia.noortaiba.R;

class HelpDialogRunnable implements Runnable {
    final MainScreen owner;
    final boolean showButton;
    final String title;
    final String message;

    HelpDialogRunnable(MainScreen owner, boolean showButton, String title, String message) {
        this.owner = owner;
        this.showButton = showButton;
        this.title = title;
        this.message = message;
    }

    @Override
    public void run() {
        AlertDialog.Builder b;
        // Without showButton the dialog is shown with no buttons at all.
        if (this.showButton) {
            b = new AlertDialog.Builder(this.owner.activity, R.style.DialogStyle);
            b.setTitle(this.title);
            b.setMessage(this.message);
            b.setPositiveButton(R.string.menu_help_open, new OpenHelpDialogListener(this));
        } else {
            b = new AlertDialog.Builder(this.owner.activity, R.style.DialogStyle);
            b.setTitle(this.title);
            b.setMessage(this.message);
        }
        b.show();
    }
}
