package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * End of the rating chain: plays feedback__send_rating_confirm quietly with no further callback;
 * the screen is reached through RatingSelectAction, RatingSendHandler and PlayerListener2.
 */
class RatingConfirmAction implements AudioPlayer.PlaybackCallback {
    final RatingSelectAction owner;

    RatingConfirmAction(RatingSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner.owner;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.feedback__send_rating_confirm));
    }
}
