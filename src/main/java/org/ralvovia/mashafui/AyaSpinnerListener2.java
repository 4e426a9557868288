/*
 * Reacts to picking an aya in the tarjama panel's aya spinner. It stores the aya number on the
 * panel, shows that aya's text, refreshes the translation when a tarjama list is loaded, and
 * rewrites the short sura and aya caption.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import app.cache.QuranRepository;
import app.support.QuranConfig;
import org.ralvovia.extra.DownloadItem;
import org.ralvovia.noortaiba.R;

class AyaSpinnerListener2 implements AdapterView.OnItemSelectedListener {

        final TarjamaPanel owner;

        AyaSpinnerListener2(TarjamaPanel tarjamaPanel) {
            owner = tarjamaPanel;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
            // Spinner positions start at 0 while aya numbers start at 1, so position 4 becomes aya
            // 5.
            owner.aya = pos + 1;
            owner.textView.setText(QuranRepository.getInstance().getAyahInfo(owner.sura, owner.aya).getText());
            // Without an adapter there are no tarjama items to pick from yet, so the translation
            // refresh is skipped.
            if (owner.tarjamaSpinner.getAdapter() != null) {
                owner.showTarjama((DownloadItem) owner.tarjamaSpinner.getAdapter().getItem(owner.tarjamaSpinner.getSelectedItemPosition()));
            }
            // surahNames is indexed from zero, hence the sura number minus one.
            owner.miniText.setText(
                    owner.resources.getString(R.string.general_sura)
                            + " "
                            + QuranConfig.surahNames[owner.sura - 1]
                            + " " + owner.resources.getString(R.string.general_alAya) + " " + owner.aya
            );
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
}
