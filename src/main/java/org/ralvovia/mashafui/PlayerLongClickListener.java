/*
 * Long-press versions of the player buttons: next and previous call the range variants, play
 * restarts or shows the repeat dialog, loop opens the hifd slider and menu cycles the player tabs.
 * Every case returns true, so the press is consumed and no click follows.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class PlayerLongClickListener implements View.OnLongClickListener {
    final PlayerPanel owner;

    PlayerLongClickListener(PlayerPanel owner) {
        this.owner = owner;
    }

    @Override
    public boolean onLongClick(View v) {
        switch (v.getId()) {
            case R.id.player_nextBtn:
                AudioPlayer2.getInstance().playNextRange();
                return true;
            case R.id.player_playBtn:
                int aya_page = QuranRepository.getInstance().getPageOfAya(AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya);
                // Same on-screen page test as a tap, but without the zero sura or aya case; when
                // it fails the repeat dialog opens with true.
                if ((MainScreen.getInstance().curlSeekBar.mode != 1 || Preferences.getInstance().getCurrentPage() + 1 == aya_page) && !((MainScreen.getInstance().curlSeekBar.mode == 2 && Preferences.getInstance().getCurrentPage() + 1 != aya_page) && Preferences.getInstance().getCurrentPage() != aya_page)) {
                    AudioPlayer2.getInstance().restart();
                    return true;
                }
                this.owner.showRepeatDialog(true);
                return true;
            case R.id.player_loopBtn:
                MainScreen.getInstance().openHifdSlider();
                return true;
            case R.id.player_menuBtn:
                // Tabs cycle 0, 1, 2 and back to 0: from tab 2, i becomes 3 and wraps to 0.
                int i = this.owner.currentTab + 1;
                if (i > 2) {
                    i = 0;
                }
                MainScreen.getInstance().openPlayerTab(i);
                return true;
            case R.id.player_prevBtn:
                AudioPlayer2.getInstance().playPrevRange();
                return true;
            default:
                return true;
        }
    }
}
