/*
 * Every button acts on the aya stored on MashafMapController as selectedSurah and selectedAyah,
 * mostly through the MainScreen singleton. The handler then resets QuranConfig.currentAyah to 0
 * and hides the mini menu. The first bookmark tap is the one case that returns before that.
 * Unknown view ids still reach the reset.
 */
package org.ralvovia.mashafui;

import android.content.res.ColorStateList;
import android.os.Build;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;

import app.audio.AudioPlayer2;
import app.support.QuranConfig;

import org.ralvovia.noortaiba.R;

// Handles the buttons of the aya mini menu (bookmark, share, tafsir, tarjama, tilawa),
// then hides the menu.
class MainMenuClickListener implements View.OnClickListener {

    final MashafMapController menuHost;

    MainMenuClickListener(MashafMapController menuHost) {
        this.menuHost = menuHost;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mmBtn_tarjama:
                MainScreen.getInstance().setTarajimSelection(menuHost.selectedSurah, menuHost.selectedAyah, -1);
                break;
            case R.id.mmBtn_tafsir:
                MainScreen.getInstance().setTafsirData(menuHost.selectedSurah, menuHost.selectedAyah, -1);
                break;
            case R.id.mmBtn_bm:
                // The tag is compared by reference with Boolean.FALSE. A FALSE tag adds the aya as
                // a favourite, sets the tag to TRUE and turns the button gold. Any other tag,
                // including null, calls setFavoritRange instead.
                if (((AppCompatButton) menuHost.activity.findViewById(R.id.mmBtn_bm)).getTag() == Boolean.FALSE) {
                    MainScreen.getInstance().setFavoritAya(menuHost.selectedSurah, menuHost.selectedAyah);
                    ((AppCompatButton) menuHost.activity.findViewById(R.id.mmBtn_bm)).setTag(Boolean.TRUE);
                    ((AppCompatButton) menuHost.activity.findViewById(R.id.mmBtn_bm)).setTextColor(((Integer) menuHost.activity.getResources().getColor(R.color.menu_gold_dark)).intValue());
                    // setCompoundDrawableTintList is available only from API 23 (M), so older
                    // devices change only the text colour.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // A single empty state set matches every state, so the icon tint is gold
                        // whether the button is pressed, focused or idle.
                        ColorStateList colors = new ColorStateList(
                                new int[][]{new int[]{}},
                                new int[]{(menuHost.activity.getResources().getColor(R.color.menu_gold_dark))}
                        );
                        ((AppCompatButton) menuHost.activity.findViewById(R.id.mmBtn_bm)).setCompoundDrawableTintList(colors);
                    }
                    // Returning here keeps the mini menu open after the first bookmark tap, so a
                    // second tap can reach setFavoritRange. It also skips the currentAyah reset.
                    return;
                } else {
                    MainScreen.getInstance().setFavoritRange(menuHost.selectedSurah, menuHost.selectedAyah);
                }
                break;
            case R.id.mmBtn_share:
                Log.d("noortaiba",">>>-- mmClicker");
                MainScreen.getInstance().setShareData(menuHost.selectedSurah, menuHost.selectedAyah, 0);
                break;
            case R.id.mmBtn_tilawa:
                // In player mode 3 the user confirms before playback starts.
                if (AudioPlayer2.getInstance().getMode() == 3) {
                    MainScreen.getInstance().showConfirmDialog(new TilawaConfirmListener(this), null);
                } else {
                    // Without the confirmation, the player tab opens and playback starts at once.
                    // TilawaConfirmListener does the same after the user confirms.
                    MainScreen.getInstance().openPlayerTab(0);
                    AudioPlayer2.getInstance().play(menuHost.selectedSurah, menuHost.selectedAyah);
                }
                break;
        }
        // Runs after every case except the early bookmark return. It clears the current aya before
        // the mini menu is hidden.
        QuranConfig.currentAyah = 0;
        menuHost.miniMenuParent.setVisibility(View.GONE);
    }
}
