/*
 * Lowers the group repetition count in HifdMenu's input field by one and saves it as the part
 * repeat count in Preferences.
 */
package org.ralvovia.mashafui;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class GroupRepetitionDecrementListener implements View.OnClickListener {
    final HifdMenu owner;

    GroupRepetitionDecrementListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // The field must hold an integer, or parseInt throws NumberFormatException.
        int val = Integer.parseInt(((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).getText().toString()) - 1;
        // Below 1, as when the field shows "1", only the group repetition switch is unchecked and
        // the field and saved value stay unchanged.
        if (val < 1) {
            ((SwitchCompat) this.owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_cb)).setChecked(false);
            return;
        }
        ((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).setText(val + "");
        Preferences.getInstance().setHifdPartRepeat(val);
    }
}
