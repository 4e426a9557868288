/*
 * Expands the tafsir panel's aya-part control: a click hides the mini view and shows the full
 * view, both looked up in the panel's menuLayout.
 */
package org.ralvovia.mashafui;

import android.view.View;

import org.ralvovia.noortaiba.R;

class AyaPartFullClickListener implements View.OnClickListener {
    final TafsirPanel panel;

    AyaPartFullClickListener(TafsirPanel tafsirPanel) {
        this.panel = tafsirPanel;
    }

    @Override
    public void onClick(View view) {
        this.panel.menuLayout.findViewById(R.id.menu_green_aya_part_mini).setVisibility(View.GONE);
        this.panel.menuLayout.findViewById(R.id.menu_green_aya_part_full).setVisibility(View.VISIBLE);
    }
}
