package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Head of a three-clip phrase: the player__keys_minute label, then the minute number through
 * MinuteSelectAction, then player__keys_second via MinuteKeysAction, after which the stored
 * callback runs.
 */
class MinuteAction implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final int minute;
    final QuranPlayerScreen screen;

    MinuteAction(QuranPlayerScreen screen, int minute, AudioPlayer.PlaybackCallback callback) {
        this.screen = screen;
        this.minute = minute;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__keys_minute), new MinuteSelectAction(this));
    }
}
