/*
 * Starts recitation from the first entry of a page derived from the saved current page when the
 * dialog button is pressed.
 */
package org.ralvovia.mashafui;

import android.content.DialogInterface;

import org.ralvovia.model.ReadingPosition;

import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;

/**
 *  Dialog listener that starts playback from the first entry of the current page
 */
class PlayButtonListener implements DialogInterface.OnClickListener {
    final PlayerPanel player;

    PlayButtonListener(PlayerPanel player) {
        this.player = player;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The page is the saved current page plus 1, or plus 0 when the curl seek bar mode is 2:
        // saved page 4 gives page 5, or page 4 in mode 2. get(0) throws if that page has no
        // entries.
        int pageOffset = MainScreen.getInstance().curlSeekBar.mode == 2 ? 0 : 1;
        ReadingPosition ayahPos = QuranRepository.getInstance().getPageAyahs(Preferences.getInstance().getCurrentPage() + pageOffset).get(0);
        AudioPlayer2.getInstance().play(ayahPos.getAyah(), ayahPos.getPage());
    }
}
