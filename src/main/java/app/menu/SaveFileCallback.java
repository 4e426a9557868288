/*
 * After the setting name is spoken, it plays the on or off clip chosen by DownloadSettingsDialog
 * and gives the caller's callback to that playNamed call.
 */
package app.menu;

class SaveFileCallback implements AudioPlayer.PlaybackCallback {
    final DownloadSettingsDialog owner;
    final int titleRes;
    final AudioPlayer.PlaybackCallback callback;

    SaveFileCallback(DownloadSettingsDialog owner, int titleRes, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.titleRes = titleRes;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(
                owner.screen.getResourceName(titleRes),
                callback
        );
    }
}
