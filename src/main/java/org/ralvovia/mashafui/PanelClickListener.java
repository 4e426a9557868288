/*
 * Click handler that asks the owning side menu to close through closeIfOpen.
 */
package org.ralvovia.mashafui;

import android.view.View;

class PanelClickListener implements View.OnClickListener {
    final SideMenu owner;

    PanelClickListener(SideMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        this.owner.closeIfOpen();
    }
}
