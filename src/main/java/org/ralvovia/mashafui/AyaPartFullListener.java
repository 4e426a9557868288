/*
 * Swaps the panel's aya-part bar from mini to full by hiding the mini view and showing the full
 * view, both found inside menuLayout.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AyaPartFullListener implements View.OnClickListener {

    final TarjamaPanel ayaPanel;

    AyaPartFullListener(TarjamaPanel ayaPanel) {
        this.ayaPanel = ayaPanel;
    }

    @Override
    public void onClick(View v) {
        ayaPanel.menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.GONE);
        ayaPanel.menuLayout.findViewById(R.id.menu_green_aya_part_full).setVisibility(View.VISIBLE);
    }
}
