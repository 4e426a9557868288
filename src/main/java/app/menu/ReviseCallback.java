/*
 * Once the prior prompt ends, reannounces the current menu of PlayerListener2's screen, then
 * continues with HifdNextCallback.
 */
package app.menu;

/**
 * 修订回调
 * 播放完成后打开菜单
 */
class ReviseCallback implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    ReviseCallback(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner;
        s.openMenu(s.currentMenu, new HifdNextCallback(this), false);
    }
}
