/*
 * Click handler for the aya panel's arrow buttons. It asks QuranRepository for the neighbouring
 * aya, stores the returned sura and aya on the TarjamaPanel, and then moves the panel's sura
 * spinner to match.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.cache.QuranRepository;
import app.support.QuranConfig;

import org.ralvovia.noortaiba.R;

// Moves to the next or previous aya; which arrow means "next" depends on QuranConfig.fontIndex.
class AyaNavClickListener implements View.OnClickListener {

    final TarjamaPanel ayaPanel;

    AyaNavClickListener(TarjamaPanel ayaPanel) {
        this.ayaPanel = ayaPanel;
    }

    @Override
    public void onClick(View v) {
        int[] results;
        // With fontIndex 0 the left arrows (full and mini) step forward. With any other fontIndex
        // the right arrows do. Every other view id, including the opposite arrows, steps back.
        if ( (QuranConfig.fontIndex == 0 && v.getId() == R.id.menu_green_aya_part_full_left)
                || (QuranConfig.fontIndex == 0 && v.getId() == R.id.menu_green_aya_part_mini_left)
                || (QuranConfig.fontIndex != 0 && v.getId() == R.id.menu_green_aya_part_full_right)
                || (QuranConfig.fontIndex != 0 && v.getId() == R.id.menu_green_aya_part_mini_right))
            results = QuranRepository.getInstance().nextAya(ayaPanel.sura, ayaPanel.aya);
        else
            results = QuranRepository.getInstance().previousAya(ayaPanel.sura, ayaPanel.aya);
        // results holds the sura at index 0 and the aya at index 1.
        ayaPanel.sura = results[0]; ayaPanel.aya = results[1];
        // suppressSelection is true only while setSelection runs, so code that reads it during
        // that call sees a programmatic change.
        ayaPanel.suppressSelection = true;
        // Spinner positions start at 0 and sura numbers are shifted down by one, so sura 2 selects
        // position 1.
        ayaPanel.suraSpinner.setSelection(ayaPanel.sura - 1);
        ayaPanel.suppressSelection = false;
    }
}
