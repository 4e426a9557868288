package app.menu;

class RecordRestartCallback implements AudioPlayer.PlaybackCallback {
    final ListUnavailableDialog owner;

    RecordRestartCallback(ListUnavailableDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing, then opens the index menu on the task's screen.
        QuranPlayerScreen.playing = false;
        owner.getTask().screen.openIndexMenu();
    }
}
