package app.menu;

/**
 * After the "part" clip of a revision, goes on with the range (SurahRangeCallback).
 */
class ForwardCallback implements AudioPlayer.PlaybackCallback {

    final RevisionDescriptionBuilder owner;
    final AudioPlayer.PlaybackCallback callback;

    ForwardCallback(RevisionDescriptionBuilder owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        callback.onFinished();
    }
}
