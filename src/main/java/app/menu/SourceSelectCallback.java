/*
 * Speaks the current entry of the list that the current menu's repeat value selects. A value of 1
 * reads the mosshaf node and continues with ReciterChooserCallback. A value of 2 reads the sura
 * node and 3 reads the screen's tarajim menu, and both continue with DownloadCallback.
 */
package app.menu;

class SourceSelectCallback implements AudioPlayer.PlaybackCallback {
    final DownloadFlow owner;

    SourceSelectCallback(DownloadFlow flow) {
        this.owner = flow;
    }

    @Override
    public void onFinished() {
        AudioPlayer player;
        AudioPlayer.PlaybackCallback callback;
        String path;
        if (this.owner.owner.currentMenu.repeat == 1) {
            player = this.owner.owner.audioPlayer;
            path = this.owner.mosshafNode.getCurrent().text;
            callback = new ReciterChooserCallback(this);
        } else {
            if (this.owner.owner.currentMenu.repeat == 2) {
                path = this.owner.suraNode.getCurrent().text;
            } else if (this.owner.owner.currentMenu.repeat == 3) {
                // The translations list is read from the screen, not from the flow.
                path = this.owner.owner.tarajimMenu.getCurrent().text;
            } else {
                // Any other repeat value still reaches playNamed with this path and
                // DownloadCallback attached.
                path = "";
            }
            // Every branch uses the same audioPlayer; only the path and the callback differ.
            player = this.owner.owner.audioPlayer;
            callback = new DownloadCallback(this);
        }
        player.playNamed(path, callback);
    }
}
