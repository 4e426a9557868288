/*
 * Keeps the index menu's sura wheel and a checkbox in step with the typed text. Empty text
 * unchecks the box. Any other text enables and checks the box and moves the wheel to the sura that
 * QuranRepository finds for that name.
 */
package org.ralvovia.mashafui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.CheckBox;

import app.cache.QuranRepository;

class NumberInputWatcher implements TextWatcher {

    final IndexMenu menu;
    final CheckBox checkBox;

    NumberInputWatcher(IndexMenu menu, CheckBox checkBox) {
        this.menu = menu;
        this.checkBox = checkBox;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence inputText, int start, int before, int count) {
        // Empty text only unchecks the box; it does not disable it.
        if (inputText.length() == 0) {
            checkBox.setChecked(false);
        } else {
            checkBox.setEnabled(true);
            checkBox.setChecked(true);

            // syncingSura is true only while setCurrentItem runs. The lookup's order is shifted
            // down by one, so order 1 selects wheel item 0.
            menu.syncingSura = true;
            menu.suraWheel.setCurrentItem(QuranRepository.getInstance().getSurahOrderByName(inputText.toString()) - 1);
            menu.syncingSura = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

}
