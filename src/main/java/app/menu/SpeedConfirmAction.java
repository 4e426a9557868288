package app.menu;

/**
 * Undoes onDoubleTap's busy and skipping flags once the node's announcement ends, then replays
 * SpeedSettingListener's help through init.
 */
class SpeedConfirmAction implements AudioPlayer.PlaybackCallback {
    final SpeedSettingListener owner;

    SpeedConfirmAction(SpeedSettingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.screen.busy = false;
        this.owner.screen.skipping = false;
        this.owner.init();
    }
}
