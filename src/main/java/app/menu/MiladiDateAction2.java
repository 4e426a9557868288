package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Last link of the versions announcement: plays a dates__miladi resource and then runs the
 * callback held by the ReleaseVersionAction four owners up, returning control to whoever started
 * that chain.
 */
class MiladiDateAction2 implements AudioPlayer.PlaybackCallback {
    final MiladiDateSelectAction2 owner;

    MiladiDateAction2(MiladiDateSelectAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Six owner hops reach the screen: MiladiDateSelectAction2, VersionsAction2,
        // ReleasedVersionsAction2, ReleaseVersionAction, AboutVersionsCallback2, then its owner.
        QuranPlayerScreen screen = this.owner.owner.owner.owner.owner.owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.dates__miladi_2016), this.owner.owner.owner.owner.callback);
    }
}
