/*
 * Runs after the quick list clip. It switches quick list back off, so quick list stays on only for
 * that clip, then runs the caller's callback when it is not null.
 */
package app.menu;

class QuickListCallback2 implements AudioPlayer.PlaybackCallback {

    final QuickListEnableCallback parent;

    QuickListCallback2(QuickListEnableCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // Disable quicklist
        parent.owner.screen.quickList = false;

        // Run the callback
        if (parent.callback != null) {
            parent.callback.onFinished();
        }
    }
}
