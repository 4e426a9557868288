/*
 * After the number 22 from MiladiDateRequest, plays the dates__miladi_9 string looked up by name,
 * then passes control to the next callback held two owners up.
 */
package app.menu;

/**
 * 公历日期回调
 * 播放公历日期提示后继续下一步
 */
class MiladiDateCallback implements AudioPlayer.PlaybackCallback {
    final MiladiDateRequest owner;

    MiladiDateCallback(MiladiDateRequest owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.owner.owner.activity;
        s.audioPlayer.playNamed(
            s.getResourceName(s.stringResourceId("dates__miladi_9")),
            owner.owner.owner.next);
    }
}
