package app.menu;

class NumberListCallback implements AudioPlayer.PlaybackCallback {
    final NumberListMenu parent;

    NumberListCallback(NumberListMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        // Clears playing, then re-announces the current menu item through its own handler, with no
        // callback.
        QuranPlayerScreen.playing = false;
        QuranPlayerScreen screen = this.parent.parent.parent.screen;
        screen.setSubtitleText(screen.currentMenu.getCurrent().title);
        this.parent.parent.parent.screen.currentMenu.getItem().handler.onMenu(this.parent.parent.parent.screen.currentMenu.getItem(), null, true);
    }
}
