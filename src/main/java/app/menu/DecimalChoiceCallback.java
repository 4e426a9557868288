/*
 * Continues a spoken number held as a string array. If values holds more than one element, it
 * plays keys__decimal_ and DecimalSelectCallback speaks the remaining elements; otherwise the
 * chain moves straight on to next.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DecimalChoiceCallback implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen activity;
    final String[] values;
    final AudioPlayer.PlaybackCallback next;

    DecimalChoiceCallback(QuranPlayerScreen screen, String[] strings, AudioPlayer.PlaybackCallback callback) {
        this.activity = screen;
        this.values = strings;
        this.next = callback;
    }

    @Override
    public void onFinished() {
        // With one element, such as {"3"}, nothing more is spoken; with {"3","5"}, the
        // keys__decimal_ clip plays first.
        if (this.values.length > 1) {
            this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.keys__decimal_), new DecimalSelectCallback(this));
        } else if (this.next != null) {
            this.next.onFinished();
        }
    }
}
