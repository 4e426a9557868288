package app.menu;

class RatingAction implements PlaybackCallback {
    final MushafScreenBase owner;

    RatingAction(MushafScreenBase owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        // Reopens the current menu once the clip ends. ClearDialogAction is passed as the
        // follow-up.
        this.owner.owner.openMenu(this.owner.owner.currentMenu, new ClearDialogAction(this), false);
    }
}
