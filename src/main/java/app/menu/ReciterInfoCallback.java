/*
 * When the clip ends, it plays the by-reciter clip through the activity reached from its owner,
 * then continues in ReciterCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ReciterInfoCallback implements AudioPlayer.PlaybackCallback {
    final RecorderNameBinder owner;

    ReciterInfoCallback(RecorderNameBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.activity.audioPlayer.playNamed(owner.owner.activity.getResourceName(R.string.keys__by_reciter_), new ReciterCallback(this));
    }
}
