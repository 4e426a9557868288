/*
 * Handles a pick in the owner's reciterSpinner. It stores the reciter id and rebuilds the shared
 * items list from MediaFile.mapSurahAyahs, with one label per surah. It puts a summary sentence
 * first, chosen by the total entry count, and refills the adapter. Then it resets suraSpinner to
 * that summary row and restarts playback under the playCountdown rule.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.AppUtils;
import org.ralvovia.model.MediaFile;
import org.ralvovia.noortaiba.R;

class BookmarkSelectListener implements AdapterView.OnItemSelectedListener {
    final PlayerMenu owner;
    final ArrayList items;
    final ArrayAdapter adapter;

    BookmarkSelectListener(PlayerMenu owner, ArrayList items, ArrayAdapter adapter) {
        this.owner = owner;
        this.items = items;
        this.adapter = adapter;
    }

    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String result = "";
        PlayerMenu.AudioItem item = (PlayerMenu.AudioItem) owner.reciterSpinner.getAdapter().getItem(i);
        Preferences.getInstance().setTilawaReciter(item.id);
        Map<Integer, ? extends ArrayList<?>> tmp = MediaFile.mapSurahAyahs(item.id);
        items.clear();
        int itemCount = 0;
        for (int sura : tmp.keySet()) {
            // Each label is the padded surah number, a dot, the surah name and its list size in
            // brackets, e.g. surah 2 with 3 entries ends in " (3)"; itemCount sums every list
            // size.
            items.add(AppUtils.padZero(sura) + "." + QuranRepository.getInstance().getSurah(sura).getSurahName() + " (" + tmp.get(sura).size() + ")");
            itemCount += tmp.get(sura).size();
        }
        // 0, 1 and 2 each have their own string; 3 to 10 and above 10 use the counted phrase with
        // different endings, e.g. 7 gives thereAre + " 7 " + lessThenTenInBM.
        if (itemCount == 0) {
            result = owner.r.getString(R.string.menu_player_txt_thereAreNone);
        } else if (itemCount == 1) {
            result = owner.r.getString(R.string.menu_player_txt_thereIsOneInBM);
        } else if (itemCount == 2) {
            result = owner.r.getString(R.string.menu_player_txt_thereAreTwoInBM);
        } else if (itemCount <= 10) {
            result = owner.r.getString(R.string.menu_player_txt_thereAre) + " " + itemCount + " " + owner.r.getString(R.string.menu_player_txt_lessThenTenInBM);
        } else if (itemCount > 10) {
            result = owner.r.getString(R.string.menu_player_txt_thereAre) + " " + itemCount + " " + owner.r.getString(R.string.menu_player_txt_moreThenTenInBM);
        }
        adapter.clear();
        // Sorting runs before the summary is inserted at index 0, so the summary stays first and
        // only the surah labels are ordered, as strings led by their padded numbers.
        Collections.sort(items);
        items.add(0, result);
        adapter.addAll(items);
        owner.suraSpinner.setSelection(0);
        // stop() runs only when playCountdown is 0 or less, and resume() only if it returns true;
        // otherwise the countdown is lowered by one.
        if (owner.playCountdown <= 0 && AudioPlayer2.getInstance().stop()) {
            AudioPlayer2.getInstance().resume();
        } else {
            owner.playCountdown--;
        }
    }

    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
