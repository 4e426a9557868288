/*
 * Listener for a ShareMenu switch that sets the menu_share_cb_aya switch to the opposite of its
 * own new state, so turning this one on turns that one off and turning it off turns that one on.
 */
package org.ralvovia.mashafui;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import org.ralvovia.noortaiba.R;

class AyaToggleListener implements CompoundButton.OnCheckedChangeListener {
    final ShareMenu owner;

    AyaToggleListener(ShareMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((SwitchCompat) this.owner.menuLayout.findViewById(R.id.menu_share_cb_aya)).setChecked(false);
        } else {
            ((SwitchCompat) this.owner.menuLayout.findViewById(R.id.menu_share_cb_aya)).setChecked(true);
        }
    }
}
