package app.menu;

class StopCallback3 implements AudioPlayer.PlaybackCallback {
    final StopScreenBase owner;

    StopCallback3(StopScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears the playing flag, then returns to the index menu.
        QuranPlayerScreen.playing = false;
        this.owner.getDownloadScreen().screen.openIndexMenu();
    }
}
