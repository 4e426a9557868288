package app.menu;

class TotalDurationAction implements AudioPlayer.PlaybackCallback {
    final DurationAction owner;

    TotalDurationAction(DurationAction obj) {
        owner = obj;
    }

    // "total duration" announced: navigate to the pending repeat
    public void onFinished() {
        PlayerListener2 obj = owner.owner;
        // No callback is passed, so the chain ends with navigation to pendingRepeat.
        obj.owner.playForMillis(obj.pendingRepeat, null);
    }
}
