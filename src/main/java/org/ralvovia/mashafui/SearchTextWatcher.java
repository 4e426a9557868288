/*
 * Runs a search on every text change and fills the results list that SearchAdapter shows.
 * Preferences' search type picks the source: 0 searches aya text, 1 tafsir and any other value
 * tarjama. Tafsir and tarjama are searched only when SearchMenu has a current book selected, that
 * is, not -1. emptyText serves both as the result counter and as the message when nothing is
 * found.
 */
package org.ralvovia.mashafui;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.QuranConfig;

import org.ralvovia.extra.SearchAdapter;
import org.ralvovia.noortaiba.R;

class SearchTextWatcher implements TextWatcher {

    final SearchMenu searchMenu;
    final ArrayList results;
    final SearchAdapter adapter;
    final TextView emptyText;
    final ListView resultList;

    SearchTextWatcher(SearchMenu searchMenu, ArrayList results, SearchAdapter adapter, TextView emptyText, ListView resultList) {
        this.searchMenu = searchMenu;
        this.results = results;
        this.adapter = adapter;
        this.emptyText = emptyText;
        this.resultList = resultList;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // no-op callback required by TextWatcher
    }

    @Override
    public void onTextChanged(CharSequence inputText, int start, int before, int count) {
        // Clearing the field empties the list and hides the status text, without running a search.
        if (inputText.length() == 0) {
            results.clear();
            adapter.notifyDataSetChanged();
            emptyText.setVisibility(View.INVISIBLE);
        } else {
            emptyText.setVisibility(View.VISIBLE);
            // list stays null when the needed tafsir or tarjama is not selected. The branch below
            // treats that like an empty result.
            List list = null;
            if (Preferences.getInstance().getSearchType() == 0) {
                list = QuranRepository.getInstance().searchAyahs(inputText.toString());
            } else {
                if (Preferences.getInstance().getSearchType() == 1) {
                    if (searchMenu.currentTafsir != -1) {
                        // The value at index 2 of the selected tafasirList row is what the
                        // repository search receives.
                        list = QuranRepository.getInstance().searchTafsir(inputText.toString(), QuranConfig.tafasirList[searchMenu.currentTafsir][2]);
                    }
                } else if (searchMenu.currentTarjama != -1) {
                    list = QuranRepository.getInstance().searchTarjama(inputText.toString(), QuranConfig.translationList[searchMenu.currentTarjama][2]);
                }
            }
            if (list == null || list.size() == 0) {
                results.clear();
                adapter.notifyDataSetChanged();
                // Message choice: type 1 with no tafsir shows the no-tafsir and download lines.
                // Type 2 with no tarjama shows the no-tarjama pair. Every other empty case,
                // including an empty type 0 search, shows no-result.
                if (Preferences.getInstance().getSearchType() != 1 || searchMenu.currentTafsir != -1) {
                    if (Preferences.getInstance().getSearchType() == 2 && searchMenu.currentTarjama == -1) {
                        emptyText.setText(Html.fromHtml("<font color='" + QuranConfig.currentLanguage + "'>"
                                + searchMenu.resources.getString(R.string.menu_search_noTarjama)
                                + "<br>"
                                + searchMenu.resources.getString(R.string.menu_search_downloadTarjama)
                                + "</font>"));
                    } else {
                        emptyText.setText(Html.fromHtml("<font color='" + QuranConfig.currentLanguage + "'>"
                                + searchMenu.resources.getString(R.string.menu_search_noResult)
                                + "</font>"));
                    }
                } else {
                    emptyText.setText(Html.fromHtml("<font color='" + QuranConfig.currentLanguage + "'>"
                            + searchMenu.resources.getString(R.string.menu_search_noTafsir)
                            + "<br>"
                            + searchMenu.resources.getString(R.string.menu_search_downloadTafsir)
                            + "</font>"));
                }
            } else {
                // With 12 hits, emptyText reads the results label followed by " 12".
                emptyText.setText(searchMenu.resources.getString(R.string.menu_search_results) + " " + list.size());
                // The previous hits are removed and the new ones are copied one by one into the
                // same results list.
                results.clear();
                for (int i = 0; i < list.size(); i++) {
                    results.add(list.get(i));
                }
                // The query is set before the adapter is notified, so the redrawn rows see the new
                // query.
                adapter.setQuery(inputText.toString());
                adapter.notifyDataSetChanged();
                // Jumps back to the first result after each new search.
                resultList.setSelection(0);
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // no-op callback required by TextWatcher
    }
}
