/*
 * Handles the help dialog's positive button by passing the dialog's stored sura and ayah to
 * MainScreen.setVsRange.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

/**
 *  Listener for help dialog navigation
 */
class HelpDialogListener implements DialogInterface.OnClickListener {
    final HelpDialog helpDialog;

    HelpDialogListener(HelpDialog helpDialog) {
        this.helpDialog = helpDialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The button index is not checked; only the positive button carries this listener.
        this.helpDialog.screen.setVsRange(this.helpDialog.sura, this.helpDialog.ayah);
    }
}
