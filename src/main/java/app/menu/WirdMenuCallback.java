/*
 * Second half of WirdDialog's detailed path: plays wird__desc after wird__menu, then passes
 * control to the caller's callback held in next.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class WirdMenuCallback implements AudioPlayer.PlaybackCallback {
    final WirdDialog owner;
    final AudioPlayer.PlaybackCallback next;

    WirdMenuCallback(WirdDialog dialog, AudioPlayer.PlaybackCallback callback) {
        this.owner = dialog;
        this.next = callback;
    }

    @Override
    public void onFinished() {
        this.owner.activity.audioPlayer.playNamed(this.owner.activity.getResourceName(R.string.wird__desc), this.next);
    }
}
