/*
 * Item click handler for the hifd list. It takes the tapped Hifd entry, finds the end position by
 * advancing range steps from the start, sets that span as the hifd playback, and opens the hifd
 * slider.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;

import org.ralvovia.model.Hifd;

import app.cache.QuranRepository;

class HifdItemClickListener implements AdapterView.OnItemClickListener {
    final HifdListMenu menu;
    HifdItemClickListener(HifdListMenu rc) {
        this.menu = rc;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        Hifd item = (Hifd) this.menu.listView.getAdapter().getItem(position);

        int saveStart = item.sura_start;
        int saveAyahStart = item.aya_start;

        // The result is read as a pair: index 0 is passed as the end sura and index 1 as the end
        // aya, matching the start arguments.
        int[] endAya = QuranRepository.getInstance().advanceSteps(item.sura_start, item.aya_start, item.range);
        MainScreen.getInstance().setHifdPlayback(saveStart, saveAyahStart, endAya[0], endAya[1]);

        MainScreen.getInstance().openHifdSlider();
    }
}
