package app.menu;

/**
 * Plays the dates__miladi_7 clip, looking up its id by name through stringResourceId rather than
 * an R constant, then continues to MiladiDateAction2.
 */
class MiladiDateSelectAction2 implements AudioPlayer.PlaybackCallback {
    final VersionsAction2 owner;

    MiladiDateSelectAction2(VersionsAction2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner.owner.owner;
        screen.audioPlayer.playNamed(screen.getResourceName(screen.stringResourceId("dates__miladi_7")), new MiladiDateAction2(this));
    }
}
