/*
 * Next step after AlayaLoadCallback's clip: passes Preferences' current aya to the screen's
 * playMinutes, reached through three owner links, then continues with the callback held by
 * owner.owner.parent.
 */
package app.menu;

import app.config.Preferences;

class AlayaDownloadCallback implements AudioPlayer.PlaybackCallback {
    final AlayaLoadCallback owner;

    AlayaDownloadCallback(AlayaLoadCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        this.owner.owner.parent.parent.screen.playMinutes(Preferences.getInstance().getCurrentAya(), this.owner.owner.parent.callback);
    }
}
