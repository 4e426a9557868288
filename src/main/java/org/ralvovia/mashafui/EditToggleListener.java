/*
 * Checked-change listener for an IndexMenu option. When unchecked, it disables the stored checkBox
 * and empties the paired EditText. Checking the box does nothing here.
 */
package org.ralvovia.mashafui;

import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

class EditToggleListener implements CompoundButton.OnCheckedChangeListener {
    final IndexMenu owner;
    final CheckBox checkBox;
    final EditText editText;

    EditToggleListener(IndexMenu owner, CheckBox checkBox, EditText editText) {
        this.owner = owner;
        this.checkBox = checkBox;
        this.editText = editText;
    }

    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        if (!isChecked) {
            checkBox.setEnabled(false);
            editText.setText("");
        }
    }
}
