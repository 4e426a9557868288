/*
 * Handles the "search all" checkbox of a SearchMenu: it stores the choice, re-sets the input to
 * its own text so text listeners see a change, and updates the order checkbox.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import org.ralvovia.noortaiba.R;
import app.config.Preferences;

class SearchAllListener implements CompoundButton.OnCheckedChangeListener {
    final SearchMenu searchMenu;

    SearchAllListener(SearchMenu searchMenu) {
        this.searchMenu = searchMenu;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        Preferences.getInstance().putBoolean("prefSearchAll",isChecked);

        searchMenu.searchInput.setText(searchMenu.searchInput.getText());

        ((CompoundButton)searchMenu.contentView.findViewById(R.id.menu_search_cb_order)).setChecked(!isChecked ?false: Preferences.getInstance().isSearchOrder());
        searchMenu.contentView.findViewById(R.id.menu_search_cb_order).setEnabled(isChecked);
    }
}
