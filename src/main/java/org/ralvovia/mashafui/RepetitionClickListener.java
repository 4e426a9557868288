/*
 * Raises the hifd repetition count shown in the input field by one and saves it to Preferences.
 */
package org.ralvovia.mashafui;

import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.TextView;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class RepetitionClickListener implements View.OnClickListener {
    final HifdMenu owner;

    RepetitionClickListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // parseInt throws NumberFormatException if the field is not numeric. The value 1 arises
        // only from "0", and then the switch is checked and nothing is stored. For example, "4"
        // becomes 5, which is shown and saved.
        int val = Integer.parseInt(((TextView) owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).getText().toString()) + 1;
        if (val == 1) {
            ((SwitchCompat) owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_cb)).setChecked(true);
        } else {
            ((TextView) owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).setText("" + val);
            Preferences.getInstance().setHifdPartRepeat(val);
        }
    }
}
