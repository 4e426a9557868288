/*
 * Reapplies the share menu's position whenever an end aya is picked.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AyatToSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ShareMenu host;

    AyatToSpinnerListener(ShareMenu menu) {
        this.host = menu;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        // applyPosition gets no argument here, so the picked position is used only in this log
        // line.
        Log.d("noortaiba", ">>>-- spinnerAyatTo > 1 > " + pos);
        this.host.applyPosition();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
