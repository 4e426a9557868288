package app.menu;

/**
 * Clears the loading flag and resumes the caller's callback, if any.
 */
class SettledCallback implements AudioPlayer.PlaybackCallback {
    final NumberListAction owner;

    SettledCallback(NumberListAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        NumberListAction action = owner;
        action.owner.screen.loading = false;
        // Loading is cleared even with no callback; a null callback ends the chain here.
        if (action.callback != null) {
            action.callback.onFinished();
        }
    }
}
