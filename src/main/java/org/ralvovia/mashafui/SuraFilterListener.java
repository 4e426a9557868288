/*
 * Reloads the tafsir content when the tafsir spinner selection changes.
 */
package org.ralvovia.mashafui;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.extra.DownloadItem;

class SuraFilterListener implements AdapterView.OnItemSelectedListener {
    final TafsirPanel suraPanel;

    SuraFilterListener(TafsirPanel suraPanel) {
        this.suraPanel = suraPanel;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view,
                               int position, long id) {
        Log.d("anaatlou", "777 spinner.setOnItemSelected");
        // Both views are hidden before updateTafsir receives the new item.
        suraPanel.tafsirScroll.setVisibility(View.GONE);
        suraPanel.downloadButton.setVisibility(View.GONE);
        // The item is read through getSelectedItemPosition rather than the position argument, and
        // the adapter must hold DownloadItem objects for the cast to succeed.
        DownloadItem suraTafsirItem = (DownloadItem) suraPanel.tafsirSpinner.getAdapter()
                .getItem(suraPanel.tafsirSpinner.getSelectedItemPosition());
        suraPanel.updateTafsir(suraTafsirItem);
    }

    @Override
    public void onNothingSelected(AdapterView<?> arg0) {

    }
}
