package app.menu;

/**
 * Navigates the screen to the node stored in RatingSendHandler, with RatingConfirmAction chained
 * to run after that navigation.
 */
class RatingSelectAction implements AudioPlayer.PlaybackCallback {
    final RatingSendHandler owner;

    RatingSelectAction(RatingSendHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        RatingSendHandler h = owner;
        owner.owner.owner.navigateWithCallback(h.node, new RatingConfirmAction(this));
    }
}
