package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Announces the old version 0.6.4 and its release date (10 November 2016, the date
 * VersionCheckTask's chain speaks).
 */
class AboutVersionsCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    AboutVersionsCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        screen.setLogText(screen.getLocalizedString(R.string.about__versions_released_) + " " +
                "10" + " " + screen.getLocalizedString(screen.stringResourceId("dates__miladi_11")) + " 2016.");
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_number_), new VersionCheckTask(this, callback));
    }
}
