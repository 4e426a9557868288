/*
 * Reacts to a page picked in a HifdMenu spinner. It loads that page's ayah positions from the
 * repository, copies values from the first and last entries into the menu's start and selection
 * fields, then asks the menu to refresh.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import org.ralvovia.model.ReadingPosition;
import app.cache.QuranRepository;

class PageSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu hifdMenu;

    PageSpinnerListener(HifdMenu hifdMenu) {
        this.hifdMenu = hifdMenu;
    }

    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {

        Log.d("myuser", "> spinnerPage");
        // Position 0 is page 1; an empty list here would make get(0) throw.
        List<ReadingPosition> ayahs = QuranRepository.getInstance().getPageAyahs(pos+1);

        hifdMenu.startSura = ayahs.get(0).getAyah();
        hifdMenu.startAya = ayahs.get(0).getPage();
        hifdMenu.suraSelection = ayahs.get(ayahs.size()-1).getAyah();
        hifdMenu.ayaSelection = ayahs.get(ayahs.size()-1).getPage();

        hifdMenu.updateCurrentHifd();
    }

    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing.
    }
}
