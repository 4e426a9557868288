/*
 * Runs after TranslationListener's menu announcement and navigates to the current menu's selected
 * child, so init's prompt leads straight into that item.
 */
package app.menu;

/**
 * 播放器状态回调
 * 菜单播报完成后导航到当前菜单的子项
 */
class PlayerStateCallback implements AudioPlayer.PlaybackCallback {
    final TranslationListener owner;

    PlayerStateCallback(TranslationListener owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.screen;
        s.navigateTo(s.currentMenu.getCurrent());
    }
}
