package app.menu;

class SpeedConfirmAction implements PlaybackCallback {
    final SpeedSettingListener owner;

    SpeedConfirmAction(SpeedSettingListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Unlocks the flags set in onDoubleTap, then replays the speed help through init.
        this.owner.screen.speedLocked = false;
        this.owner.screen.speedApplying = false;
        this.owner.init();
    }
}
