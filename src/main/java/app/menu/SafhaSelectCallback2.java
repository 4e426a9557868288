/*
 * Holds the page and the caller's callback while the selected-page keyword clip plays.
 * SafhaSelectCallback then plays the minutes for that page and continues with the callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SafhaSelectCallback2 implements AudioPlayer.PlaybackCallback {

    final SafhaSelector selector;
    /**
     * This page is passed unchanged to playMinutes.
     */
    final int page;
    final AudioPlayer.PlaybackCallback callback;

    SafhaSelectCallback2(SafhaSelector selector, int page, AudioPlayer.PlaybackCallback callback) {
        this.selector = selector;
        this.page = page;
        this.callback = callback;
    }

    public void onFinished() {
        selector.owner.audioPlayer.playNamed(selector.owner.getResourceName(R.string.index__selected_safha_), new SafhaSelectCallback(this));
    }
}
