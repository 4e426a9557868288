/*
 * After the version parts are spoken, plays the "versions released" clip and continues with
 * ReleaseCheckCallback, which reads the number that follows.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ReleasedVersionCallback implements AudioPlayer.PlaybackCallback {
    final VersionCheckTask owner; ReleasedVersionCallback(VersionCheckTask versionCheckTask) { this.owner = versionCheckTask; }


    @Override
    public void onFinished() {
        owner.owner.screen.audioPlayer.playNamed(owner.owner.screen.getResourceName(R.string.about__versions_released_)
                , new ReleaseCheckCallback(this));
    }
}
