/*
 * Keeps the share menu's start aya in step with its spinner, and rebuilds the end-aya choices
 * after each change.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AyatFromSpinnerListener implements AdapterView.OnItemSelectedListener {
    final ShareMenu host;

    AyatFromSpinnerListener(ShareMenu menu) {
        this.host = menu;
    }
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos,
                               long id) {
        Log.d("noortaiba", ">>>-- spinnerAyatFrom > 1 > " + pos + " > current = " + this.host.fromAya);
        // Spinner positions are 0-based and ayat are 1-based, so position 0 stores aya 1.
        // refreshAyatTo runs after the store, so the end list starts from the new aya.
        this.host.fromAya = pos + 1;
        Log.d("noortaiba", ">>>-- spinnerAyatFrom > currentAya after  " + this.host.fromAya);
        this.host.refreshAyatTo();
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
