/*
 * After the rating feedback clip ends, plays global__is_number_list and then NumberListCallback,
 * which returns the screen to the current menu entry.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class NumberListMenu implements AudioPlayer.PlaybackCallback {
    final RatingFeedbackCallback parent;

    NumberListMenu(RatingFeedbackCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.global__is_number_list), new NumberListCallback(this));
    }
}
