/*
 * Middle step of the percent announcement: it plays the equivalent-to clip and passes itself to
 * PercentCallback, which reads the percent from this object's owner.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerPercentCallback implements AudioPlayer.PlaybackCallback {
    final PlayerPercentDialog owner;

    PlayerPercentCallback(PlayerPercentDialog owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.listener.owner.audioPlayer.playNamed(owner.listener.owner.getResourceName(
                R.string.player__keys_equivalent_to_),
                new PercentCallback(this));
    }
}
