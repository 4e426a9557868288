package app.menu;

class SeekCallback implements AudioPlayer.PlaybackCallback {
    final KeysPromptCallback owner;

    SeekCallback(KeysPromptCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner.owner.recitation.screen;
        screen.goToMenuWithCallback(this.owner.owner.owner.owner.recitation.menu, this.owner.owner.owner.owner.callback);
    }
}
