/*
 * On long press of an ahkam row, fills the sliding menu's info text from the menu_ahkam_<key>_info
 * string and shows the menu. It then moves a white highlight from the previously marked view to
 * this row's child tagged 1.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.Toast;

import org.ralvovia.noortaiba.R;

class AhkamLongClickListener implements View.OnLongClickListener {
    final AhkamSlidingMenu host;
    final String ahkamKey;

    AhkamLongClickListener(AhkamSlidingMenu menu, String key) {
        this.host = menu;
        this.ahkamKey = key;
    }
    @Override
    public boolean onLongClick(View v) {
        // While the mashaf map is busy, the press is refused with a toast and returns false,
        // leaving it unconsumed.
        if (MainScreen.getInstance().mashafMap.busy) {
            Toast.makeText(host.activity, R.string.menu_ahkam_message_cannot_performe, Toast.LENGTH_LONG).show();
            return false;
        }
        String key = "menu_ahkam_" + ahkamKey + "_info";
        this.host.infoText.
                setText(this.host.activity.getResources().getIdentifier(key, "string", this.host.activity.getPackageName()));
        this.host.show();
        // settingsView holds the view highlighted by the previous long press and is null before
        // the first one, so there is nothing to restore yet.
        if (this.host.settingsView != null) {
            this.host.settingsView.setBackgroundResource(R.color.menu_main_ahkam_bg);
        }
        this.host.settingsView = v.findViewWithTag(1);
        this.host.settingsView.setBackgroundResource(R.color.White);
        return true;
    }
}
