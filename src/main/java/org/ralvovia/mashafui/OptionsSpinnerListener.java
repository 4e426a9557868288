/*
 * Refreshes the hifd sura and aya lists whenever the options spinner selection changes, whatever
 * position is chosen.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

class OptionsSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu options;

    OptionsSpinnerListener(HifdMenu options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {

        // The refreshes run in this order: all suras first, then the target sura list, then the
        // start aya list.
        this.options.refreshAllSuras();
        this.options.refreshToSuraList();
        this.options.refreshFromAyaList();
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
