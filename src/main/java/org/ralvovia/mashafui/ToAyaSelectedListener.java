/*
 * Turns the HifdMenu to-aya choice into an aya number from all four spinners, stores it in
 * ayaSelection and calls updateCurrentHifd.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class ToAyaSelectedListener implements AdapterView.OnItemSelectedListener {
    final HifdMenu owner;

    ToAyaSelectedListener(HifdMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        int fromSura = this.owner.fromSuraSpinner.getSelectedItemPosition() + 1;
        int fromAya = this.owner.fromAyaSpinner.getSelectedItemPosition() + 1;
        int toSura = this.owner.toSuraSpinner.getSelectedItemPosition() + fromSura;
        int toAya = this.owner.toAyaSpinner.getSelectedItemPosition() + 1;
        // Within one sura the to list starts at the from aya, so the position is shifted: from aya
        // 10 with position 3 gives 4 + 10 - 1 = 13. In a later sura, position 3 is simply aya 4.
        if (fromSura == toSura) {
            toAya = (toAya + fromAya) - 1;
        }
        this.owner.ayaSelection = toAya;
        Log.d("myuser", "@@@@@ theto_aya : " + this.owner.ayaSelection);
        this.owner.updateCurrentHifd();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
