package app.menu;

/**
 * Starts the versions announcement: splits the dotted version string into its three number parts,
 * speaks them via playNumbers, then continues to ReleasedVersionsAction2.
 */
class ReleaseVersionAction implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final AboutVersionsCallback2 owner;

    ReleaseVersionAction(AboutVersionsCallback2 owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // The dot is escaped because split takes a regular expression; an unescaped dot would
        // match every character.
        this.owner.owner.playNumbers("0.6.1".split("\\."), new ReleasedVersionsAction2(this));
    }
}
