package app.menu;

class StopAction implements PlaybackCallback {
    final StopHandler owner;

    StopAction(StopHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Clears playing before stopping the current menu three owners up.
        QuranPlayerScreen.playing = false;
        this.owner.owner.owner.currentMenu.stop();
    }
}
