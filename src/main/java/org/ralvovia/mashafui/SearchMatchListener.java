/*
 * Handles the exact-match checkbox of a SearchMenu. Checking it stores the preference, snapshots
 * the all and order preferences, then forces both boxes on and disables them. Unchecking restores
 * the snapshot and enables the boxes again. In both cases the input is re-set to its own text so
 * text listeners see a change.
 */
package org.ralvovia.mashafui;

import android.widget.CompoundButton;

import org.ralvovia.noortaiba.R;
import app.config.Preferences;

class SearchMatchListener implements CompoundButton.OnCheckedChangeListener {
    final SearchMenu searchMenu;
    /**
     * The snapshot is seeded from preferences at construction, so an uncheck before any check
     * restores the stored values.
     */
    private boolean savedAll;
    private boolean savedOrder;

    SearchMatchListener(SearchMenu searchMenu) {
        this.searchMenu = searchMenu;
        this.savedAll = Preferences.getInstance().isSearchAll();
        this.savedOrder = Preferences.getInstance().isSearchOrder();
    }

    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        Preferences.getInstance().putBoolean("prefSearchMatch", isChecked);

        searchMenu.searchInput.setText(searchMenu.searchInput.getText());

        if (isChecked) {
            // The snapshot is taken before the boxes are forced on, because setChecked may fire
            // their listeners and rewrite these preferences.
            savedAll = Preferences.getInstance().isSearchAll();
            savedOrder = Preferences.getInstance().isSearchOrder();
            ((CompoundButton) searchMenu.contentView.findViewById(R.id.menu_search_cb_all)).setChecked(true);
            ((CompoundButton) searchMenu.contentView.findViewById(R.id.menu_search_cb_order)).setChecked(true);
        } else {
            ((CompoundButton) searchMenu.contentView.findViewById(R.id.menu_search_cb_all)).setChecked(savedAll);
            ((CompoundButton) searchMenu.contentView.findViewById(R.id.menu_search_cb_order)).setChecked(savedOrder);
        }
        // While exact match is on, the user cannot change either box.
        searchMenu.contentView.findViewById(R.id.menu_search_cb_all).setEnabled(!isChecked);
        searchMenu.contentView.findViewById(R.id.menu_search_cb_order).setEnabled(!isChecked);
    }
}
