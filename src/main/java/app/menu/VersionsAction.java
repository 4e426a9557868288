/*
 * One step of the about chain: VersionCheckCallback leads here, and after this prompt
 * ReleasedVersionsAction calls playMinutes(4, ...) before the two date steps hand playback to the
 * held callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class VersionsAction implements AudioPlayer.PlaybackCallback {
    final VersionCheckCallback owner;

    VersionsAction(VersionCheckCallback obj) {
        owner = obj;
    }

    // Announce "versions released", then continue with ReleasedVersionsAction
    public void onFinished() {
        QuranPlayerScreen obj = owner.owner.screen;
        obj.audioPlayer.playNamed(obj.getResourceName(R.string.about__versions_released_), new ReleasedVersionsAction(VersionsAction.this));
    }
}
