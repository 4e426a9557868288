/*
 * Ends the interruption begun by WakeSettingsDialog.onDoubleTap: clears busy and skipping, then
 * runs the dialog's init again to replay its prompt.
 */
package app.menu;

class WakeCancelCallback implements AudioPlayer.PlaybackCallback {
    final WakeSettingsDialog owner;

    WakeCancelCallback(WakeSettingsDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFinished() {
        this.owner.activity.busy = false;
        this.owner.activity.skipping = false;
        this.owner.init();
    }
}
