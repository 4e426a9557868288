/*
 * Steps the tafsir panel one aya forward or back, then moves the sura spinner to match. Which
 * buttons mean forward depends on QuranConfig.fontIndex: with index 0 the left buttons go forward,
 * otherwise the right ones.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.support.QuranConfig;
import app.cache.QuranRepository;
import org.ralvovia.noortaiba.R;

class AyaNavClickListener2 implements View.OnClickListener {
    final TafsirPanel panel;

    AyaNavClickListener2(TafsirPanel tafsirPanel) {
        this.panel = tafsirPanel;
    }

    @Override
    public void onClick(View view) {
        int[] nextAya;
        // For example, with fontIndex 0 a tap on the full or mini left button takes nextAya; every
        // other view, including both right buttons, takes previousAya.
        if ((((QuranConfig.fontIndex == 0 && view.getId() == R.id.menu_green_aya_part_full_left)
                || (QuranConfig.fontIndex == 0 && view.getId() == R.id.menu_green_aya_part_mini_left))
                || (QuranConfig.fontIndex != 0 && view.getId() == R.id.menu_green_aya_part_full_right))
                || (QuranConfig.fontIndex != 0 && view.getId() == R.id.menu_green_aya_part_mini_right)) {
            nextAya = QuranRepository.getInstance().nextAya(this.panel.suraNumber, this.panel.ayaNumber);
        } else {
            nextAya = QuranRepository.getInstance().previousAya(this.panel.suraNumber, this.panel.ayaNumber);
        }
        // The returned array holds the sura at index 0 and the aya at index 1.
        this.panel.suraNumber = nextAya[0];
        this.panel.ayaNumber = nextAya[1];
        // The panel's ignoreSelection flag is held true only while the setSelection call runs.
        this.panel.ignoreSelection = true;
        // The spinner position is suraNumber minus 1, so sura 2 selects position 1.
        this.panel.suraSpinner.setSelection(this.panel.suraNumber - 1);
        this.panel.ignoreSelection = false;
    }
}
