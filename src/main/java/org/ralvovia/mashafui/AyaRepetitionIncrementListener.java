/*
 * Raises the aya repetition count in HifdMenu's input field by one and saves the new value to
 * Preferences.
 */
package org.ralvovia.mashafui;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class AyaRepetitionIncrementListener implements View.OnClickListener {
    final HifdMenu owner;

    AyaRepetitionIncrementListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        int val = Integer.parseInt(((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_aya_repetition_input)).getText().toString()) + 1;
        // A result of 1 means the field showed "0", so the repetition switch is checked instead
        // and the field and saved value are left alone; "3" becomes 4 and is stored.
        if (val == 1) {
            ((SwitchCompat) this.owner.menuLayout.findViewById(R.id.menu_hifd_aya_repetition_cb)).setChecked(true);
            return;
        }
        ((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_aya_repetition_input)).setText(val + "");
        Preferences.getInstance().setHifdAyatRepeat(val);
    }
}
