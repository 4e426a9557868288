/*
 * Stores whether group repetition is on and sets the part repeat count to match. The count is
 * stored as 1 when the switch is checked and 0 when it is not, and the group repetition field
 * shows the same number.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;
import android.widget.TextView;

import app.config.Preferences;

import org.ralvovia.noortaiba.R;

class RepetitionToggleListener2 implements CompoundButton.OnCheckedChangeListener {
    final HifdMenu owner;

    RepetitionToggleListener2(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Preferences.getInstance().setGroupRepetition(isChecked);
        if (isChecked) {
            Preferences.getInstance().setHifdPartRepeat(1);
            ((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).setText("1");
            return;
        }
        Preferences.getInstance().setHifdPartRepeat(0);
        ((TextView) this.owner.menuLayout.findViewById(R.id.menu_hifd_group_repetition_input)).setText("0");
    }
}
