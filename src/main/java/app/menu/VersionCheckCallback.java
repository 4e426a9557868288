/*
 * After the version clip ends, it passes the parts of the version text to playNumbers and
 * continues in VersionsAction.
 */
package app.menu;

class VersionCheckCallback implements AudioPlayer.PlaybackCallback {
    final AboutDialog owner;
    final AudioPlayer.PlaybackCallback callback;

    VersionCheckCallback(AboutDialog owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // The dot is escaped because split takes a regular expression; "0.6.3" yields three parts.
        owner.screen.playNumbers("0.6.3".split("\\."), new VersionsAction(this));
    }
}
