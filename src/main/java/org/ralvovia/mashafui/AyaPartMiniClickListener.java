/*
 * Collapses the tafsir panel's aya-part control: a click hides the full view and shows the mini
 * view, both looked up in the panel's menuLayout.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AyaPartMiniClickListener implements View.OnClickListener {
    final TafsirPanel panel;

    AyaPartMiniClickListener(TafsirPanel tafsirPanel) {
        this.panel = tafsirPanel;
    }

    @Override
    public void onClick(View view) {
        this.panel.menuLayout.findViewById(R.id.menu_green_aya_part_full).setVisibility(View.GONE);
        this.panel.menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.VISIBLE);
    }
}
