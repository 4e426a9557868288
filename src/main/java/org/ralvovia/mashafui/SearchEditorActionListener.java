/*
 * Handles editor actions from a search field. It reacts only to Enter key events and closes the
 * soft keyboard through InputMethodManager, using the slider's window token.
 */
package org.ralvovia.mashafui;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

// Hides the keyboard on Enter.
class SearchEditorActionListener implements TextView.OnEditorActionListener {

    final SliderMenu searchMenu;

    SearchEditorActionListener(SliderMenu searchMenu) {
        this.searchMenu = searchMenu;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // For IME actions such as a Done or Search button, event is null. Those actions return
        // false and are left to default handling.
        boolean isEnter = (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER);
        if (isEnter) {
            InputMethodManager imm =
                (InputMethodManager) searchMenu.slider.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(searchMenu.slider.getWindowToken(), 0);
            // Returning true consumes the Enter event.
            return true;
        }
        return false;
    }
}
