package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Announces the old version 0.6.2 and its release date (25 July 2016, the date
 * CheckVersionAction's chain speaks).
 */
class NewsState implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    NewsState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        screen.setLogText(screen.getLocalizedString(R.string.about__versions_released_) + " " +
                "25" + " " + screen.getLocalizedString(screen.stringResourceId("dates__miladi_7")) + " 2016.");
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_number_), new CheckVersionAction(this, callback));
    }
}
