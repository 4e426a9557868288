/*
 * Saves one ahkam checkbox toggle for a ColoringMenu and applies it to the main screen, then has
 * the menu resync the group checkbox for this row's tag and position.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.widget.CompoundButton;

import app.config.Preferences;

class AhkamCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final ColoringMenu host;
    final String ahkamKey;
    final String ahkamTag;
    final int position;

    AhkamCheckedListener(ColoringMenu menu, String key, String tag, int index) {
        this.host = menu;
        this.ahkamKey = key;
        this.ahkamTag = tag;
        this.position = index;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        // The preference name ends with the color index that the host maps to this key, not with
        // the key itself.
        Preferences.getInstance().putBoolean("prefAhkam_id_"
                + String.valueOf((Object) this.host.colorIndexByTag.get(ahkamKey)), isChecked);
        MainScreen.getInstance().
                setAhkamText(ahkamKey, isChecked);
        // The redraw runs only while the host flag is set. A toggle made while it is cleared still
        // saves the preference and updates the text, but skips the menu and page refresh. The
        // group checkbox refresh below runs in both cases.
        if (this.host.menuCheckListening) {
            MainScreen.getInstance().
                    slidingMenuMainAhkam.refresh();
            MainScreen.getInstance().
                    refreshCurlAt(-1);
            Log.d("FLOOD", "ref1");
        }
        this.host.refreshGroupCheckbox(ahkamTag, position);
    }
}
