package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Voice command without a connection: after the intro, says the connection error and ends the
 * prompt.
 */
class ShowConnectionStateAction implements AudioPlayer.PlaybackCallback {

    final QuranPlayerScreen screen;

    ShowConnectionStateAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__connection_error),
                () -> QuranPlayerScreen.playing = false);
    }
}
