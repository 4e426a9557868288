/*
 * Once the preceding clip ends, starts the player's loading cue again through startLoadingCue.
 */
package app.menu;

class ReloadCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer parent;

    ReloadCallback(AudioPlayer parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        this.parent.startLoadingCue();
    }
}
