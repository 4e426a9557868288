package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the previous clip, plays the keys__surato_ prompt through the owner's screen player and
 * continues with SurahLoadCallback4. That callback receives this object, and with it the stored
 * callback.
 */
class SuratoPromptCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final BookmarkCallback2 owner;

    SuratoPromptCallback(BookmarkCallback2 owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.keys__surato_), new SurahLoadCallback4(this));
    }
}
