package app.menu;

class ResetFlagsRetryAction implements AudioPlayer.PlaybackCallback {
    final MuteCommand owner;

    ResetFlagsRetryAction(MuteCommand obj) {
        owner = obj;
    }

    // Reset the selection flags and re-init the mute command
    public void onFinished() {
        owner.screen.busy = false;
        owner.screen.skipping = false;
        // Both flags raised by MuteCommand.onDoubleTap are cleared before init re-announces the
        // mute instructions.
        owner.init();
    }
}
