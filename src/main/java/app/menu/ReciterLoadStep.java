/*
 * When the previous clip ends, it plays the clip of the chosen reciter, then continues in
 * ReciterLoadCallback.
 */
package app.menu;

import app.config.Preferences;

class ReciterLoadStep implements AudioPlayer.PlaybackCallback {
    final KeysReciterCallback owner;

    ReciterLoadStep(KeysReciterCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // The stored tilawa audio index is zero-based while clip names are one-based: index 0
        // plays reciters/reciter_1.
        owner.owner.owner.owner.owner.owner.screen.audioPlayer.playNamed(
                "reciters/reciter_" + (Preferences.getInstance().getTilawaAudio() + 1),
                new ReciterLoadCallback(this)
        );
    }
}
