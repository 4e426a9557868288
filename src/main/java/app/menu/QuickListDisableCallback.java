/*
 * Completion step under NumberListCallback2: it turns quick list off on the screen reached through
 * two owner links, then runs the parent's next callback when it is not null.
 */
package app.menu;

class QuickListDisableCallback implements AudioPlayer.PlaybackCallback {

    final NumberListCallback2 parent;

    QuickListDisableCallback(NumberListCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // Disable quicklist
        parent.owner.owner.quickList = false;

        // Run the callback
        if (parent.next != null) {
            parent.next.onFinished();
        }
    }
}
