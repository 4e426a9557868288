/*
 * Tracks the start aya chosen in the memorization menu's aya spinner and passes it to the host
 * menu.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class AyatSelectListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu host;

    AyatSelectListener(HifdMenu host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.d("myuser", "> spinnerAyatFrom = " + pos);

        // Called before startAya is updated. Spinner positions start at 0, so position 4 stores
        // aya 5.
        host.refreshToAyaSpinner(false);

        host.startAya = pos + 1;
        host.updateCurrentHifd();

        Log.d("myuser", "@@@@@ thefrom_aya : " + host.startAya);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
