package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Either speaks one more info clip or passes control straight on, depending on the init flag fixed
 * at construction; the stored callback is what follows in both cases.
 */
class ContinueHandler implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final boolean init;
    final HifdContinueOption owner;

    ContinueHandler(HifdContinueOption owner, boolean init, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.init = init;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // With init true the hifd__continue_info_8 clip is played first and the callback is
        // chained after it.
        if (this.init) {
            QuranPlayerScreen screen = this.owner.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__continue_info_8), this.callback);
            return;
        }
        AudioPlayer.PlaybackCallback playbackCallback = this.callback;
        // Without init the callback is invoked directly; a null callback ends the chain here.
        if (playbackCallback != null) {
            playbackCallback.onFinished();
        }
    }
}
