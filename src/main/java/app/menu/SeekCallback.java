package app.menu;

class SeekCallback implements AudioPlayer.PlaybackCallback {
    final KeysPromptCallback owner;

    SeekCallback(KeysPromptCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.parent.parent.parent.recitation.screen;
        screen.goToMenuWithCallback(this.owner.parent.parent.parent.recitation.menu, this.owner.parent.parent.parent.callback);
    }
}
