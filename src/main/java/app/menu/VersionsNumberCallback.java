/*
 * Splits QuranConfig.basePath on dots and speaks each piece through playNumbers, so "a.b" becomes
 * two elements, then continues with VersionsReleasedCallback.
 */
package app.menu;

import app.support.QuranConfig;

class VersionsNumberCallback implements AudioPlayer.PlaybackCallback {
    final VersionsDialog owner;
    final AudioPlayer.PlaybackCallback next;

    VersionsNumberCallback(VersionsDialog dialog, AudioPlayer.PlaybackCallback callback) {
        this.owner = dialog;
        this.next = callback;
    }

    @Override
    public void onFinished() {
        this.owner.activity.playNumbers(QuranConfig.basePath.split("\\."), new VersionsReleasedCallback(this));
    }
}
