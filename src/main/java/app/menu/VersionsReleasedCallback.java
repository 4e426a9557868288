/*
 * Plays about__versions_released_ after the version number, then hands control to a
 * MiladiDateRequest, which receives this object as its argument.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class VersionsReleasedCallback implements AudioPlayer.PlaybackCallback {
    final VersionsNumberCallback owner;

    VersionsReleasedCallback(VersionsNumberCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        this.owner.owner.activity.audioPlayer.playNamed(
                this.owner.owner.activity.getResourceName(R.string.about__versions_released_),
                new MiladiDateRequest(this));
    }
}
