/*
 * Surah spinner listener for TafsirPanel: it sets the surah number, refills the aya spinner's
 * adapter with "1" to that surah's ayahCount, then picks an aya.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;

import app.cache.QuranRepository;

class SurahSpinnerListener implements AdapterView.OnItemSelectedListener {
    final TafsirPanel outer;
    final ArrayList items;
    final ArrayAdapter adapter;

    SurahSpinnerListener(TafsirPanel tafsirPanel, ArrayList arrayList, ArrayAdapter arrayAdapter) {
        this.outer = tafsirPanel;
        this.items = arrayList;
        this.adapter = arrayAdapter;
    }

    public final void onItemSelected(AdapterView<?> adapterView, View view, int index, long id) {
        // Spinner positions start at 0 and surah numbers at 1, so position 0 selects surah 1.
        this.outer.suraNumber = index + 1;
        int max = QuranRepository.getInstance().getSurah(this.outer.suraNumber).ayahCount;
        this.items.clear();
        int i = 1;
        while (i <= max) {
            this.items.add("" + i++);
        }
        this.adapter.clear();
        this.adapter.addAll(this.items);
        // With ignoreSelection set, the stored ayaNumber is restored; otherwise the spinner goes
        // to the first aya.
        if (this.outer.ignoreSelection) {
            this.outer.ayaSpinner.setSelection(this.outer.ayaNumber - 1);
        } else {
            this.outer.ayaSpinner.setSelection(0);
        }
    }

    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
