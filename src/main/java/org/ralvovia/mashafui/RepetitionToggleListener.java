/*
 * Checkbox listener that stores whether aya repetition is on and keeps the repeat count in step
 * with it. Checking sets both the count preference and its input field to 1; unchecking sets both
 * to 0.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;
import android.widget.TextView;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

class RepetitionToggleListener implements CompoundButton.OnCheckedChangeListener {
    final HifdMenu owner;

    RepetitionToggleListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Preferences.getInstance().setAyaRepetition(isChecked);
        if (isChecked) {
            // The preference and the field text are written together, so the field matches the
            // stored count after each toggle.
            Preferences.getInstance().setHifdAyatRepeat(1);
            ((TextView) owner.menuLayout.findViewById(R.id.menu_hifd_aya_repetition_input)).setText("1");
        } else {
            Preferences.getInstance().setHifdAyatRepeat(0);
            ((TextView) owner.menuLayout.findViewById(R.id.menu_hifd_aya_repetition_input)).setText("0");
        }
    }
}
