/*
 * Rebuilds the aya-number spinner of a TarjamaPanel whenever a sura is chosen. It stores the new
 * sura on the panel and refills the shared list and adapter with the strings "1" up to that sura's
 * ayah count.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.cache.QuranRepository;

class AyaSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TarjamaPanel tarjamaPanel;
    final ArrayList ayaList;
    final ArrayAdapter ayaAdapter;

    AyaSpinnerListener(TarjamaPanel tarjamaPanel, ArrayList ayaList, ArrayAdapter ayaAdapter) {
        this.tarjamaPanel = tarjamaPanel;
        this.ayaList = ayaList;
        this.ayaAdapter = ayaAdapter;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        // Spinner positions are zero-based and sura numbers start at 1, so position 0 becomes sura
        // 1.
        tarjamaPanel.sura = pos + 1;
        int numberOfAyat = QuranRepository.getInstance().getSurah(tarjamaPanel.sura).ayahCount;
        ayaList.clear();
        for(int i = 1 ; i <= numberOfAyat ; i++) {
            ayaList.add("" + i);
        }
        ayaAdapter.clear();
        ayaAdapter.addAll(ayaList);
        // TarjamaPanel raises suppressSelection around its own sura selections, and then the
        // stored aya is restored (aya 5 selects position 4); otherwise aya 1 is selected.
        if(tarjamaPanel.suppressSelection){
            tarjamaPanel.ayaSpinner.setSelection(tarjamaPanel.aya - 1);
        }else{
            tarjamaPanel.ayaSpinner.setSelection(0);
        }
    }

    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
