package app.menu;

/**
 * After "selected juz", speaks the juz number, then the callback.
 */
class SelectionCallback implements AudioPlayer.PlaybackCallback {

    final JuzSelectAction owner;

    SelectionCallback(JuzSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.screen.playMinutes(owner.juzRange[0], owner.callback);
    }
}
