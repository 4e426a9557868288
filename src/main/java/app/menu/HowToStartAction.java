package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Terminal step that plays the start__how clip quietly after whatever clip preceded it;
 * playNamedQuiet gets no callback, so the chain stops here.
 */
class HowToStartAction implements AudioPlayer.PlaybackCallback {

    final QuranPlayerScreen screen;

    HowToStartAction(QuranPlayerScreen screen2) {
        this.screen = screen2;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.screen;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.start__how));
    }
}
