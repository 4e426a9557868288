package app.menu;

/**
 * Returns to the owner's hifdMenu after a clip: it lowers the playing flag, makes that menu the
 * activity's current menu and runs its listener's init.
 */
class RestoreCallback implements AudioPlayer.PlaybackCallback {
    final HifdAddAction owner;

    RestoreCallback(HifdAddAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.owner.activity.currentMenu = this.owner.hifdMenu;

        this.owner.activity.currentMenu.listener.init();
    }
}
