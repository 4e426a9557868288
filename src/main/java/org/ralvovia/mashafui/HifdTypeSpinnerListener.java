/*
 * Reacts to the hifd type spinner by showing one of three option panels and filling the HifdMenu
 * range fields startSura, startAya, suraSelection and ayaSelection. Position 0 takes the range
 * from the page spinner, and position 1 takes it from the sura spinner. Any other position keeps
 * the current fields and passes them to selectHifd. Because these fields are shared state read by
 * the third branch, that branch works with whatever the last page or sura choice left in them.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import java.util.List;

import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;

import app.cache.QuranRepository;

class HifdTypeSpinnerListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu options;

    HifdTypeSpinnerListener(HifdMenu options) {
        this.options = options;
    }

    @Override
    public void onItemSelected(AdapterView<?> arg0, View v, int position, long id) {

        String logStr = null;
        if (position == 0) {
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_0)
                    .setVisibility(View.VISIBLE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_1)
                    .setVisibility(View.GONE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_2)
                    .setVisibility(View.GONE);
            // Spinner positions are zero-based, so item 0 asks for page 1. The list must hold at
            // least one entry, because get(0) and get(size - 1) throw on an empty list.
            List<ReadingPosition> pageAyahs = QuranRepository.getInstance().getPageAyahs(this.options.pageSpinner.getSelectedItemPosition() + 1);
            logStr = "spinnerType = 1";
            Log.d("myuser", logStr);
            // The first entry's getAyah() and getPage() values go to startSura and startAya, and
            // the last entry's go to suraSelection and ayaSelection.
            options.startSura = pageAyahs.get(0).getAyah();
            options.startAya = pageAyahs.get(0).getPage();
            options.suraSelection = pageAyahs.get(pageAyahs.size() - 1).getAyah();
            options.ayaSelection = pageAyahs.get(pageAyahs.size() - 1).getPage();
            logStr = "spinnerType = 2";
        } else if (position == 1) {
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_0)
                    .setVisibility(View.GONE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_1)
                    .setVisibility(View.VISIBLE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_2)
                    .setVisibility(View.GONE);
            int selectedPosition = this.options.suraSpinner.getSelectedItemPosition();
            logStr = "spinnerType = 3";
            Log.d("myuser", logStr);
            // Covers the whole sura: position 1 gives sura 2, from aya 1 up to the count returned
            // by getSurahAyaCount(2).
            options.startSura = (selectedPosition + 1);
            options.startAya = (1);
            options.suraSelection = (selectedPosition + 1);
            options.ayaSelection = (QuranRepository.getInstance().getSurahAyaCount(selectedPosition + 1));
            logStr = "spinnerType = 4";
        } else {
            logStr = "spinnerType = 5";
            Log.d("myuser", logStr);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_0)
                    .setVisibility(View.GONE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_1)
                    .setVisibility(View.GONE);
            this.options.menuLayout.findViewById(R.id.menu_hifd_type_2)
                    .setVisibility(View.VISIBLE);
            // False is the first argument, and the four range values are whatever the fields hold
            // at this moment.
            options.selectHifd(false,options.startSura, options.startAya, options.suraSelection, options.ayaSelection);
            logStr = "spinnerType = 6";
        }
        Log.d("myuser", logStr);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
