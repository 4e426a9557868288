package app.menu;

import java.util.concurrent.TimeUnit;

/**
 * Position under a minute: after "second", speaks the seconds, then the total duration
 * (DurationAction).
 */
class DurationPlayCallback implements AudioPlayer.PlaybackCallback {

    final PlayerListener2 owner;
    final int millis;

    DurationPlayCallback(PlayerListener2 owner, int millis) {
        this.owner = owner;
        this.millis = millis;
    }

    @Override
    public void onFinished() {
        owner.owner.playMinutes((int) TimeUnit.MILLISECONDS.toSeconds(millis), new DurationAction(owner));
    }
}
