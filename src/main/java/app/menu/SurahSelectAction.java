/*
 * Plays index__selected_surah_ on the screen of its SurahSelectCallback2 holder, then continues
 * with a SurahPlayCallback bound to this instance.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * AudioPlayer callback that announces the "surah selected" resource and then
 * continues with SurahPlayCallback.
 */
class SurahSelectAction implements AudioPlayer.PlaybackCallback {
    /**
     * Holder whose owner supplies the audio player and the resource names.
     */
    final SurahSelectCallback2 screen;
    /**
     * Kept here for the SurahPlayCallback step, which receives this instance.
     */
    final AudioPlayer.PlaybackCallback callback;

    SurahSelectAction(SurahSelectCallback2 screen, AudioPlayer.PlaybackCallback callback) {
        this.screen = screen;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        screen.owner.audioPlayer.playNamed(
                screen.owner
                        .getResourceName(R.string.index__selected_surah_),
                new SurahPlayCallback(SurahSelectAction.this));
    }
}
