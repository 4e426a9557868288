/*
 * Switches to the mashaf selected in the spinner, after closing all menus, when the button is
 * clicked.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Button;

class SelectorButtonListener implements View.OnClickListener {
    final MashafMenu host;
    final Button btn;

    SelectorButtonListener(MashafMenu host, Button btn) {
        this.host = host;
        this.btn = btn;
    }

    @Override
    public void onClick(View view) {
        // The button is disabled first, so further taps do nothing until something enables it
        // again.
        btn.setEnabled(false);

        MainScreen.getInstance().closeMenus();
        MainScreen.getInstance().setMashaf(
                host.mashafSpinner.getSelectedItemPosition(), false);
    }
}
