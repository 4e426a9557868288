/*
 * On long press, shows a status message titled with the ahkam label. Its body is the string
 * resource named menu_ahkam_<key>_info, looked up by name in the activity's package.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AhkamInfoLongClickListener implements View.OnLongClickListener {
    final ColoringMenu host;
    final String ahkamKey;

    AhkamInfoLongClickListener(ColoringMenu menu, String key) {
        this.host = menu;
        this.ahkamKey = key;
    }
    @Override
    public boolean onLongClick(View v) {
        String key = "menu_ahkam_" + this.ahkamKey + "_info";
        MainScreen.getInstance().showStatusMessage(
                this.host.resources.getString(R.string.ab_ahkam),
                this.host.resources.getString(this.host.resources.getIdentifier(key,
                "string", this.host.activity.getPackageName())),
                false);
        // Returning true consumes the long press, so no click follows it.
        return true;
    }
}
