package app.menu;

/**
 * Speaks the number 14 through playMinutes after the versions clip, then continues to
 * MiladiDateSelectAction2.
 */
class VersionsAction2 implements AudioPlayer.PlaybackCallback {
    final ReleasedVersionsAction2 owner;

    VersionsAction2(ReleasedVersionsAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.owner.owner.playMinutes(14, new MiladiDateSelectAction2(this));
    }
}
