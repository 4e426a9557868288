/*
 * Once the selected-page clip ends, has the selector's owner play the minutes for the stored page
 * and then the original callback.
 */
package app.menu;

class SafhaSelectCallback implements AudioPlayer.PlaybackCallback {

    final SafhaSelectCallback2 parent;

    SafhaSelectCallback(SafhaSelectCallback2 parent) {
        this.parent = parent;
    }

    public void onFinished() {
        parent.selector.owner.playMinutes(parent.page, parent.callback);
    }
}
