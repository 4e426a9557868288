package app.menu;

class ResetFlagsRetryAction implements AudioPlayer.PlaybackCallback {
    final MuteCommand owner;

    ResetFlagsRetryAction(MuteCommand obj) {
        owner = obj;
    }

    // Reset the selection flags and re-init the mute command
    public void onFinished() {
        owner.screen.selecting = false;
        owner.screen.selectionPending = false;
        // Both flags raised by MuteCommand.onDoubleTap are cleared before init re-announces the
        // mute instructions.
        owner.init();
    }
}
