/*
 * Ends the portrait message: it clears the playing flag, turns quick list off again and has the
 * wizard call showMosshafDownloadPrompt.
 */
package app.menu;

class PortraitMessageDoneCallback implements AudioPlayer.PlaybackCallback {

    final PortraitInitCallback parent;

    PortraitMessageDoneCallback(PortraitInitCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        QuranPlayerScreen.playing = false;
        parent.owner.wizard.screen.quickList = false;
        parent.owner.wizard.showMosshafDownloadPrompt();
    }
}
