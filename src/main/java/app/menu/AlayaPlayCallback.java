/*
 * Second step of the daily-notice speech: when the previous clip finishes, it plays the aya
 * keyword clip and passes itself to SurahPicker.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlayaPlayCallback implements AudioPlayer.PlaybackCallback {
    final DailyNotifyDialog owner;
    /**
     * String resource that DailyNotifyDialog chose from the stored daily amount.
     */
    final int amountRes;
    final AudioPlayer.PlaybackCallback callback;

    AlayaPlayCallback(DailyNotifyDialog owner, int amountRes, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.amountRes = amountRes;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.keys__alaya_), new SurahPicker(this));
    }
}
