package app.menu;

/**
 * Continuation; runs the add screen's init again.
 */
class MenuShowAction2 implements AudioPlayer.PlaybackCallback {
    final AddHifdCallbacks owner;

    MenuShowAction2(AddHifdCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Once the hifd menu name has been spoken, the add screen restarts from init.
     */
    @Override
    public void onFinished() {
        owner.init();
    }
}
