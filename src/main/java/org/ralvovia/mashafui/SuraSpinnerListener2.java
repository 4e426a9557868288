/*
 * Reacts to the aya spinner of the tafsir panel: it stores the chosen aya, shows that aya's label,
 * reloads the tafsir when a tafsir adapter is set, and rewrites the short sura-and-aya caption.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

import app.cache.QuranRepository;
import app.support.QuranConfig;

class SuraSpinnerListener2 implements AdapterView.OnItemSelectedListener {
    final TafsirPanel suraPanel;

    SuraSpinnerListener2(TafsirPanel suraPanel) {
        this.suraPanel = suraPanel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {

        // Spinner positions start at 0 and ayas at 1, so position 6 selects aya 7.
        this.suraPanel.ayaNumber = position + 1;
        this.suraPanel.tafsirText.setText(QuranRepository.getInstance().getAyahInfo(this.suraPanel.suraNumber, this.suraPanel.ayaNumber).getLabel());
        // Skipped while the tafsir spinner has no adapter; the aya text and caption still update.
        if (this.suraPanel.tafsirSpinner.getAdapter() != null) {
            DownloadItem suraTafsirItem = (DownloadItem) this.suraPanel.tafsirSpinner.getAdapter()
                    .getItem(this.suraPanel.tafsirSpinner.getSelectedItemPosition());
            this.suraPanel.updateTafsir(suraTafsirItem);
        }

        // surahNames is indexed from 0, so suraNumber 2 reads surahNames[1]; suraNumber must stay
        // between 1 and the array length.
        suraPanel.miniText.setText(suraPanel.resources
                .getString(R.string.general_sura)
                + " "
                + QuranConfig.surahNames[suraPanel.suraNumber - 1]
                + " "
                + suraPanel.resources.getString(R.string.general_alAya)
                + " "
                + suraPanel.ayaNumber);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }
}
