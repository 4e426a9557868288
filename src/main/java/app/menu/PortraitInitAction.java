/*
 * After the init hints, clears portraitPending and loading, raises the static playing flag and
 * speaks the portrait message. PortraitMessageAction lowers playing again and opens the mosshaf
 * download prompt.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Portrait explanation audio steps.
 */
class PortraitInitAction implements AudioPlayer.PlaybackCallback {
    final InitHowAction owner;

    PortraitInitAction(InitHowAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.screen.portraitPending = false;
        QuranPlayerScreen screen = owner.owner.screen;
        screen.loading = false;
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__portrait_messsage),
                new PortraitMessageAction(this));
    }
}
