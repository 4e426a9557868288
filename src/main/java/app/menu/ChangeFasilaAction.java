package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Change-fasila announcer; the detailed form goes on with the current fasila (FasilaCallback).
 */
class ChangeFasilaAction implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    ChangeFasilaAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean detailed) {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.daily__change_fasila),
                detailed ? new FasilaCallback(this, callback) : callback);
    }
}
