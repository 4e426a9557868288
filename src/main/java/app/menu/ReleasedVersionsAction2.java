package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Plays about__versions_released_ after the number parts, then moves on to VersionsAction2; its
 * screen is the AboutVersionsCallback2's owner, reached through ReleaseVersionAction.
 */
class ReleasedVersionsAction2 implements AudioPlayer.PlaybackCallback {
    final ReleaseVersionAction owner;

    ReleasedVersionsAction2(ReleaseVersionAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_released_), new VersionsAction2(this));
    }
}
