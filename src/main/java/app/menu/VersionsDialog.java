/*
 * Menu callback for the versions entry. It logs a release text built from localized strings, then
 * plays about__versions_number_ and chains to VersionsNumberCallback, which carries the caller's
 * callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class VersionsDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen activity;

    VersionsDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        // The month label is looked up by name through stringResourceId rather than through an R
        // constant.
        this.activity.setLogText(this.activity.getLocalizedString(R.string.about__versions_released_) + " 22 " +
                this.activity.getLocalizedString(this.activity.stringResourceId("dates__miladi_9")) + " 2022.");
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.about__versions_number_), new VersionsNumberCallback(this, callback));
    }
}
