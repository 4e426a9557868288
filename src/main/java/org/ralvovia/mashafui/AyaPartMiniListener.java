/*
 * Swaps the panel's aya-part bar from full to mini by hiding the full view and showing the mini
 * view, both found inside menuLayout.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AyaPartMiniListener implements View.OnClickListener {

    final TarjamaPanel ayaPanel;

    AyaPartMiniListener(TarjamaPanel ayaPanel) {
        this.ayaPanel = ayaPanel;
    }

    @Override
    public void onClick(View v) {
        ayaPanel.menuLayout.findViewById(R.id.menu_green_aya_part_full).setVisibility(View.GONE);
        ayaPanel.menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.VISIBLE);
    }
}
