/*
 * Positive-button handler of the help dialog; it calls setVsRange(-1, -1) on the MainScreen behind
 * the HelpDialogRunnable.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

class OpenHelpDialogListener implements DialogInterface.OnClickListener {
    final HelpDialogRunnable owner;

    OpenHelpDialogListener(HelpDialogRunnable owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.owner.owner.setVsRange(-1, -1);
    }
}
