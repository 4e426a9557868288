/*
 * Item listener for a HifdMenu spinner whose position is an offset from the sura chosen in
 * fromSuraSpinner; it sets toSuraChanging, stores the resulting sura number in suraSelection and
 * calls updateCurrentHifd.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class SuwarItemSelectedListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu owner;

    SuwarItemSelectedListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        Log.d("myuser", "> spinnerSuwarTo = " + position);
        this.owner.toSuraChanging = true;
        int fromSura = this.owner.fromSuraSpinner.getSelectedItemPosition() + 1;
        // Example: from position 1 (sura 2) with position 3 gives sura 5.
        this.owner.suraSelection = position + fromSura;
        this.owner.updateCurrentHifd();
        Log.d("myuser", "@@@@@ theto_sura : " + this.owner.suraSelection);
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
