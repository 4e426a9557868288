/*
 * After the keys__decimal_ clip, speaks the owner's values from index 1 onward through
 * playNumbers, then runs the owner's next callback.
 */
package app.menu;

import java.util.Arrays;

class DecimalSelectCallback implements AudioPlayer.PlaybackCallback {
    final DecimalChoiceCallback owner;

    DecimalSelectCallback(DecimalChoiceCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        // copyOfRange(values, 1, length) drops the first element, so {"3","5"} becomes {"5"}.
        this.owner.activity.playNumbers(Arrays.copyOfRange(this.owner.values, 1, this.owner.values.length), this.owner.next);
    }
}
