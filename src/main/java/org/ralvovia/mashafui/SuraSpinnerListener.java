/*
 * When a sura is picked in a HifdMenu spinner, sets the range to that whole sura, from aya 1 to
 * its last aya, then refreshes the menu.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import app.cache.QuranRepository;

class SuraSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu hifdMenu;

    SuraSpinnerListener(HifdMenu hifdMenu) {
        this.hifdMenu = hifdMenu;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        Log.d("myuser", "> spinnerSura");

        hifdMenu.startSura =  pos+1;
        hifdMenu.startAya = 1;
        hifdMenu.suraSelection = hifdMenu.startSura;
        // For example, position 1 gives sura 2, and the end aya becomes that sura's ayah count
        // from the repository.
        hifdMenu.ayaSelection = QuranRepository.getInstance().getSurahAyaCount(hifdMenu.startSura);

        hifdMenu.updateCurrentHifd();
    }

    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
