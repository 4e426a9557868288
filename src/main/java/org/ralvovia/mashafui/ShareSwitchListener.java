/*
 * Keeps the mochakala switch in the opposite state to the switch this listens to, then rebuilds
 * the share text through applyPosition.
 */
package org.ralvovia.mashafui;

import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import org.ralvovia.noortaiba.R;

class ShareSwitchListener implements CompoundButton.OnCheckedChangeListener {
    final ShareMenu host;

    ShareSwitchListener(ShareMenu host) {
        this.host = host;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ((SwitchCompat) host.menuLayout.findViewById(R.id.menu_share_cb_aya_mochakala)).setChecked(false);
        } else {
            ((SwitchCompat) host.menuLayout.findViewById(R.id.menu_share_cb_aya_mochakala)).setChecked(true);
        }
        // Runs after the other switch has been set, so the rebuilt text uses both new states.
        host.applyPosition();
    }
}
