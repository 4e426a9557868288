/*
 * Dispatches taps on player panel buttons by view id: next and previous call playNext and
 * playPrev, the loop button opens the hifd slider, the menu button toggles the sliding player, and
 * the play button pauses, resumes or asks about repeating. Unknown ids do nothing.
 */
package org.ralvovia.mashafui;

import android.view.View;

import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class PlayerClickListener implements View.OnClickListener {
    final PlayerPanel owner;

    PlayerClickListener(PlayerPanel owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.player_nextBtn:
                AudioPlayer2.getInstance().playNext();
                return;
            case R.id.player_playBtn:
                int aya_page = QuranRepository.getInstance().getPageOfAya(AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya);
                // Button states 1 and 2 both pause; the page of the player's current aya is looked
                // up even in that case.
                if (this.owner.playButton.getState() == 2 || this.owner.playButton.getState() == 1) {
                    AudioPlayer2.getInstance().pause();
                    return;
                } else if ((AudioPlayer2.getInstance().sura == 0 || AudioPlayer2.getInstance().aya == 0 || MainScreen.getInstance().curlSeekBar.mode != 1 || Preferences.getInstance().getCurrentPage() + 1 == aya_page) && !((MainScreen.getInstance().curlSeekBar.mode == 2 && Preferences.getInstance().getCurrentPage() + 1 != aya_page) && Preferences.getInstance().getCurrentPage() != aya_page)) {
                    AudioPlayer2.getInstance().play(-1, -1);
                    return;
                } else {
                    this.owner.showRepeatDialog(false);
                    return;
                }
            case R.id.player_loopBtn:
                MainScreen.getInstance().openHifdSlider();
                return;
            case R.id.player_menuBtn:
                MainScreen.getInstance().toggleSlidingPlayer();
                return;
            case R.id.player_prevBtn:
                AudioPlayer2.getInstance().playPrev();
                return;
            default:
                return;
        }
    }
}
