/*
 * Tracks the start sura chosen in the memorization menu's sura spinner and passes it to the host
 * menu.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SuwarSelectListener implements android.widget.AdapterView.OnItemSelectedListener {
    final HifdMenu host;

    SuwarSelectListener(HifdMenu host) {
        this.host = host;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        Log.d("myuser", "> spinnerSuwarFrom = " + pos);

        // Both lists are refreshed before startSura is updated. Spinner positions start at 0, so
        // position 1 stores sura 2.
        host.refreshFromAyaList();
        host.refreshToSuraList();

        host.startSura = pos + 1;
        host.updateCurrentHifd();

        Log.d("myuser", "@@@@@ thefrom_sura : " + host.startSura);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {
    }
}
