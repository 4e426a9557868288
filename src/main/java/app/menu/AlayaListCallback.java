/*
 * First link of a spoken chain: when the prior clip ends it plays the keys__alaya_ clip and hands
 * control to AlayaCallback3, which goes on to playMinutes and then SurahCallback2. The
 * HifdContinueOption is kept so every later link can reach the screen through its owner fields.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlayaListCallback implements AudioPlayer.PlaybackCallback {
    final HifdContinueOption owner;
    final int start;
    final int end;
    final AudioPlayer.PlaybackCallback onChoose;
    final AudioPlayer.PlaybackCallback onCancel;

    AlayaListCallback(HifdContinueOption option, int startValue, int endValue, AudioPlayer.PlaybackCallback chooseCallback, AudioPlayer.PlaybackCallback cancelCallback) {
        this.owner = option;
        this.start = startValue;
        this.end = endValue;
        this.onChoose = chooseCallback;
        this.onCancel = cancelCallback;
    }

    @Override
    public void onFinished() {
        // AlayaCallback3 receives this instance rather than the screen, so it walks owner.owner to
        // reach the same screen for its own step.
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.keys__alaya_), new AlayaCallback3(this));
    }
}
