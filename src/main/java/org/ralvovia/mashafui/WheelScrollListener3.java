/*
 * Enables the language apply button only when the wheel's new position differs from the stored
 * current language; moving back to it disables the button again.
 */
package org.ralvovia.mashafui;

import app.config.Preferences;
import kankan.wheel.widget.OnWheelChangedListener;
import kankan.wheel.widget.WheelView;

import org.ralvovia.noortaiba.R;

class WheelScrollListener3 implements OnWheelChangedListener {
    final MashafPickerScreen picker;

    WheelScrollListener3(MashafPickerScreen mashafPickerScreen) {
        this.picker = mashafPickerScreen;
    }

    @Override
    public void onChanged(WheelView wheelView, int i, int i2) {
        // i2 is the new wheel position, compared as an index with getCurrentLanguage.
        if (i2 == Preferences.getInstance().getCurrentLanguage()) {
            this.picker.activity.findViewById(R.id.first_lang_apply).setEnabled(false);
        } else {
            this.picker.activity.findViewById(R.id.first_lang_apply).setEnabled(true);
        }
    }
}
