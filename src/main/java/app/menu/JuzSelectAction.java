/*
 * Plays index__selected_juz_ after the select-juz prompt, then continues with a SelectionCallback
 * bound to this instance, which holds the juz info and the caller's callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class JuzSelectAction implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final JuzPicker owner;
    /**
     * Array returned by getJuzInfo; element 0 is the 1-based juz number.
     */
    final int[] juzRange;

    JuzSelectAction(JuzPicker owner, int[] juzRange,
                    AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.juzRange = juzRange;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(
                owner.screen
                        .getResourceName(R.string.index__selected_juz_),
                new SelectionCallback(JuzSelectAction.this));
    }
}
