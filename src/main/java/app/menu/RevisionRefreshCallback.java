/*
 * After ReloadCallback3's prompt, clears the playing flag and shows listening mode on the object
 * two owners up.
 */
package app.menu;

/**
 * 修订刷新回调
 * 显示听取模式
 */
class RevisionRefreshCallback implements AudioPlayer.PlaybackCallback {
    final ReloadCallback3 owner;

    RevisionRefreshCallback(ReloadCallback3 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.owner.owner.showListeningMode();
    }
}
