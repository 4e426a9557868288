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
        // Picks the track for menu value 1, 2 or 3. Value 1 continues with ReciterChooserCallback;
        // the others continue with DownloadCallback.
        if (this.owner.owner.currentMenu.repeat == 1) {
            player = this.owner.owner.audioPlayer;
            path = this.owner.listener.getTrack().url;
            callback = new ReciterChooserCallback(this);
        } else {
            if (this.owner.owner.currentMenu.repeat == 2) {
                path = this.owner.listener.getTrack().url;
            } else if (this.owner.owner.currentMenu.repeat == 3) {
                // The third node is read from the screen, not from the flow.
                path = this.owner.owner.thirdNode.getTrack().url;
            } else {
                // Any other menu value plays an empty path.
                path = "";
            }
            player = this.owner.owner.audioPlayer;
            callback = new DownloadCallback(this);
        }
        player.playNamed(path, callback);
    }
}
