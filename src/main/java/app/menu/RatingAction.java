package app.menu;

/**
 * Once the clip ends, reopens the screen's current menu with ClearDialogAction as the follow-up
 * and false as the third argument.
 */
class RatingAction implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 owner;

    RatingAction(PlayerListener2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new ClearDialogAction(this), false);
    }
}
