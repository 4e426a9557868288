package app.menu;

/**
 * After the menu is announced again, the prompt is no longer playing.
 */
class ClearDialogAction implements AudioPlayer.PlaybackCallback {

    final RatingAction owner;

    ClearDialogAction(RatingAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
    }
}
