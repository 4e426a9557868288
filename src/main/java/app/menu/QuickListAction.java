package app.menu;

class QuickListAction implements AudioPlayer.PlaybackCallback {
    final QuickListToggle owner;

    QuickListAction(QuickListToggle obj) {
        owner = obj;
    }

    // Quick-list label announced: clear the selecting flag and continue with the callback, if any
    public void onFinished() {
        QuickListToggle obj = owner;
        obj.holder.owner.busy = false;
        // The continuation is optional; with a null callback the chain stops after selecting is
        // cleared.
        AudioPlayer.PlaybackCallback obj2 = obj.callback;
        if (obj2 != null) {
            obj2.onFinished();
        }
    }
}
