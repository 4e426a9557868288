/*
 * Keeps one highlighted row in SearchMenu.view and restores the previous row's striped colour. It
 * then sends MainScreen to the tapped result, and for tafsir or tarjama searches it also loads
 * that text.
 */
package org.ralvovia.mashafui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import app.config.Preferences;
import org.ralvovia.model.ReadingPosition;

// Highlights the tapped search result and jumps to its aya.
class SearchItemClickListener implements AdapterView.OnItemClickListener {

    final SearchMenu searchMenu;
    final ListView resultList;

    SearchItemClickListener(SearchMenu searchMenu, ListView resultList) {
        this.searchMenu = searchMenu;
        this.resultList = resultList;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
        // The previous row's tag holds the position stored on an earlier tap. Even positions
        // return to 0x05000000 and odd ones to 0x10000000, so position 3 gets 0x10000000.
        if (searchMenu.view != null) {
            searchMenu.view.setBackgroundColor(
                    ((Integer) searchMenu.view.getTag()) % 2 == 0 ? 0x05000000 : 0x10000000);
        }

        searchMenu.view = view;
        searchMenu.view.setBackgroundColor(0x30000000);
        searchMenu.view.setTag(pos);

        // The item's getAyah and getPage values are passed, in that order, as the two leading
        // arguments of every call below.
        ReadingPosition resultItem = (ReadingPosition) resultList.getAdapter().getItem(pos);

        MainScreen.getInstance().requestGoToAya(resultItem.getAyah(), resultItem.getPage(), true, true, false, true);
        // Search type 0 only navigates. Type 1 also loads the menu's current tafsir, and type 2
        // its current tarjama.
        if (Preferences.getInstance().getSearchType() == 1) {
            MainScreen.getInstance().setTafsirData(resultItem.getAyah(), resultItem.getPage(), searchMenu.currentTafsir);
        } else if (Preferences.getInstance().getSearchType() == 2) {
            MainScreen.getInstance().setTarajimSelection(resultItem.getAyah(),resultItem.getPage(), searchMenu.currentTarjama);
        }
    }
}
