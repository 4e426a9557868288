package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Closing clip of the MinuteAction phrase: plays player__keys_second, then runs the callback the
 * MinuteAction was built with, two owners up.
 */
class MinuteKeysAction implements AudioPlayer.PlaybackCallback {
    final MinuteSelectAction owner;

    MinuteKeysAction(MinuteSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__keys_second), this.owner.owner.callback);
    }
}
