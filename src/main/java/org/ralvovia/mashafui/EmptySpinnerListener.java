/*
 * Item-selection listener for a player menu spinner whose two callbacks are empty, so picking or
 * clearing an item triggers nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class EmptySpinnerListener implements AdapterView.OnItemSelectedListener {

        final PlayerMenu owner;

        EmptySpinnerListener(PlayerMenu audioPanel) {
            owner = audioPanel;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
}
