/*
 * After the surah keyword clip, plays the bookmark's surah clip, named from its sura number, and
 * continues with KeysAlayaCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SurahLoadCallback5 implements AudioPlayer.PlaybackCallback {

    final BookmarkCallback2 owner;
    final AudioPlayer.PlaybackCallback callback;

    SurahLoadCallback5(BookmarkCallback2 owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // For sura 2, the track name is suwar/surah_2.
        owner.screen.audioPlayer.playNamed("suwar/surah_" + owner.bookmark.sura, new KeysAlayaCallback(this));
    }
}
