/*
 * Shows the about entry: it writes a release line into the log text, then starts a chain of spoken
 * clips through VersionCheckCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    AboutDialog(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean hideAbbreviations) {
        screen.setLogText(screen.getLocalizedString(R.string.about__versions_released_) + " " +
                "4" + " " + screen.getLocalizedString(screen.stringResourceId("dates__miladi_8")) + " 2016.");
        // The caller's callback is not given to playNamed here; it is handed to
        // VersionCheckCallback instead.
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_number_), new VersionCheckCallback(this, callback));
    }
}
