/*
 * Plays the player__total_duration_ prompt on the owner's screen, then continues with a
 * TotalDurationAction bound to this instance.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DurationAction implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    DurationAction(PlayerListener2 obj) {
        owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen obj = owner.owner;
        obj.audioPlayer.playNamed(obj.getResourceName(R.string.player__total_duration_), new TotalDurationAction(DurationAction.this));
    }
}
