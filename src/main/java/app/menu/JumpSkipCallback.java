/*
 * Ends the skip prompt: it clears the static playing flag that JumpAction.onUp set, then opens the
 * hifd menu.
 */
package app.menu;

class JumpSkipCallback implements AudioPlayer.PlaybackCallback {
    final JumpAction parent;

    JumpSkipCallback(JumpAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.parent.reader.openHifdMenu();
    }
}
