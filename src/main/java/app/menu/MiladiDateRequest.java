/*
 * Plays the number 22 through playMinutes once the preceding prompt ends, then MiladiDateCallback
 * speaks the date label.
 */
package app.menu;

/**
 * 公历日期请求
 * 播放数字 22 后继续
 */
class MiladiDateRequest implements AudioPlayer.PlaybackCallback {
    final VersionsReleasedCallback owner;

    MiladiDateRequest(VersionsReleasedCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner.activity;
        s.playMinutes(22, new MiladiDateCallback(this));
    }
}
