/*
 * Third link of the bookmark announcement: after the surah clip, it plays the aya keyword clip and
 * continues with AyaCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class KeysAlayaCallback implements AudioPlayer.PlaybackCallback {

    final SurahLoadCallback5 parent;

    KeysAlayaCallback(SurahLoadCallback5 parent) {
        this.parent = parent;
    }

    public void onFinished() {
        parent.owner.screen.audioPlayer.playNamed(parent.owner.screen.getResourceName(R.string.keys__alaya_), new AyaCallback(this));
    }
}
