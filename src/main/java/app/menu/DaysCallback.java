/*
 * Plays a clip whose name comes from getResourceName applied to the stored count, then hands the
 * stored next callback to playNamed.
 */
package app.menu;

class DaysCallback implements AudioPlayer.PlaybackCallback {
    final BlackscreenOptionHandler owner;
    /**
     * This value is passed directly to getResourceName as the resource id, so it must be a value
     * that method accepts.
     */
    final int count;
    final AudioPlayer.PlaybackCallback next;

    DaysCallback(BlackscreenOptionHandler handler, int days, AudioPlayer.PlaybackCallback callback) {
        this.owner = handler;
        this.count = days;
        this.next = callback;
    }

    @Override
    public void onFinished() {
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(this.count), this.next);
    }
}
