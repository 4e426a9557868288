package app.menu;

/**
 * After the version label of 0.6.2, speaks its number; ReleasedSelector goes on with the date.
 */
class CheckVersionAction implements AudioPlayer.PlaybackCallback {

    final NewsState owner;
    final AudioPlayer.PlaybackCallback callback;

    CheckVersionAction(NewsState owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.playNumbers("0.6.2".split("\\."), new ReleasedSelector(this));
    }
}
