/*
 * Tapping the snackbar hides it at once unless its tag is 1. Any pending hide is removed and the
 * task is posted anew, so it runs a single time. The tag must hold an Integer, or the cast fails.
 */
package org.ralvovia.mashafui;

import android.view.View;

class ToggleClickListener2 implements View.OnClickListener {

        final MainScreen owner;

        ToggleClickListener2(MainScreen mainScreen) {
            owner = mainScreen;
        }

        @Override
        public void onClick(View view) {
            if ((int) owner.snackbarView.getTag() != 1) {
                owner.handler.removeCallbacks(owner.hideSnackbarTask);
                owner.handler.post(owner.hideSnackbarTask);
            }
        }
}
