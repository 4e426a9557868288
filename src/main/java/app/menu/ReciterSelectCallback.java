package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the previous clip, plays the selected-reciter prompt through the host's player and
 * continues with ReciterLoadCallback2. The wrapped callback is not called here; it is stored for
 * the next link, which receives this object.
 */
class ReciterSelectCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final ReciterSelectListener owner;

    ReciterSelectCallback(ReciterSelectListener owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        this.owner.host.audioPlayer.playNamed(this.owner.host.getResourceName(R.string.reciter__selected_reciter_), new ReciterLoadCallback2(this));
    }
}
