package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Follows the rating node's navigation. It writes the rating question and the number-list hint
 * into the log text, voices only the question, and hands control to NumberListMenu when the
 * question ends.
 */
class RatingFeedbackCallback implements AudioPlayer.PlaybackCallback {
    final RatingCheckTask owner;

    RatingFeedbackCallback(RatingCheckTask owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.screen.setLogText(this.owner.screen.getLocalizedString(R.string.feedback__send_rating_how) + "\n" + this.owner.screen.getLocalizedString(R.string.global__is_number_list));
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.feedback__send_rating_how), new NumberListMenu(this));
    }
}
