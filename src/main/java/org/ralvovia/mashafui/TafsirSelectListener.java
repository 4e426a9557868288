/*
 * On a tarjama spinner selection, hides the text scroll and the download button, then hands the
 * selected DownloadItem to the owner's showTarjama.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.extra.DownloadItem;

class TafsirSelectListener implements AdapterView.OnItemSelectedListener {

        final TarjamaPanel owner;

        TafsirSelectListener(TarjamaPanel tarjamaPanel) {
            owner = tarjamaPanel;
        }

        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
            Log.d("emosshaf", "spinner.setOnItemSelected");
            owner.scrollView.setVisibility(View.GONE);
            owner.downloadButton.setVisibility(View.GONE);
            // The item is looked up through the spinner's current selection, which at this
            // callback is the row just picked, and is cast to DownloadItem.
            owner.showTarjama((DownloadItem) owner.tarjamaSpinner.getAdapter().getItem(owner.tarjamaSpinner.getSelectedItemPosition()));
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {
        }
}
