/*
 * First step of the percent announcement: when the previous clip ends, it plays the per-percent
 * clip and chains PlayerPercentCallback. It keeps the listener and percent that PercentCallback
 * reads.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerPercentDialog implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 listener;
    final int percent;

    PlayerPercentDialog(PlayerListener2 listener, int percent) {
        this.listener = listener;
        this.percent = percent;
    }

    @Override
    public void onFinished() {
        listener.owner.audioPlayer.playNamed(listener.owner.getResourceName(
                R.string.player__keys_per_percent),
                new PlayerPercentCallback(this));
    }
}
