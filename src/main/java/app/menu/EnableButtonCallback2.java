package app.menu;

/**
 * 启用按钮回调
 * 启用播放器视图并初始化设置菜单
 */
class EnableButtonCallback2 implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen;

    EnableButtonCallback2(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        // Re-enables the player view only after the prompt ends, then initialises the current
        // menu (the first-run wizard).
        screen.playerView.setEnabled(true);
        screen.currentMenu.listener.init();
    }
}
