/*
 * Reopens PlayerListener2's current menu after a prompt; when its announcement ends, MenuCallback
 * switches to the hifd search menu.
 */
package app.menu;

/**
 * 修订菜单回调
 * 打开当前菜单
 */
class RevisionMenuCallback2 implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    RevisionMenuCallback2(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner;
        s.openMenu(s.currentMenu, new MenuCallback(this), false);
    }
}
