/*
 * On any dialog button, opens the player tab at index 0 and then asks the long-click listener's
 * owner to show the mini menu for the stored view.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;
import android.view.View;

class ReloadDialogListener implements DialogInterface.OnClickListener {

    final HelpLongClickListener parent;
    final View view;

    ReloadDialogListener(HelpLongClickListener parent, View view) {
        this.parent = parent;
        this.view = view;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        MainScreen.getInstance().openPlayerTab(0);
        parent.owner.showMiniMenuFor(view);
    }
}
