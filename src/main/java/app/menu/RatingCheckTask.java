package app.menu;

/**
 * Menu action whose init raises the playing flag, moves the screen to this node and navigates to
 * it, with RatingFeedbackCallback as the follow-up.
 */
class RatingCheckTask extends DoListener {
    final QuranPlayerScreen screen;

    RatingCheckTask(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        QuranPlayerScreen.playing = true;
        this.screen.goToMenu(getNode());
        this.screen.navigateWithCallback(getNode(), new RatingFeedbackCallback(this));
        return false;
    }
}
