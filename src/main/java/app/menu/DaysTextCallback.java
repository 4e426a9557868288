/*
 * After a count has been spoken, plays either the keys__days or the keys__day clip, then continues
 * with the ShowSettingCallback's own callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DaysTextCallback implements AudioPlayer.PlaybackCallback {
    final ShowSettingCallback count;

    DaysTextCallback(ShowSettingCallback setting) {
        this.count = setting;
    }

    @Override
    public void onFinished() {
        // An index below 11 gets keys__days and 11 or above gets keys__day; for example, index 3
        // plays keys__days and index 15 plays keys__day.
        if (this.count.index < 11) {
            this.count.screen.audioPlayer.playNamed(this.count.screen.getResourceName(R.string.keys__days), this.count.callback);
        } else {
            this.count.screen.audioPlayer.playNamed(this.count.screen.getResourceName(R.string.keys__day), this.count.callback);
        }
    }
}
