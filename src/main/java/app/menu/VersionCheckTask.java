/*
 * Reads out the version string "0.6.4": it is split at its dots into the parts 0, 6 and 4, which
 * go to playNumbers, and ReleasedVersionCallback continues afterward.
 */
package app.menu;

class VersionCheckTask implements AudioPlayer.PlaybackCallback {
    final AboutVersionsCallback owner; final AudioPlayer.PlaybackCallback callback; VersionCheckTask(AboutVersionsCallback aboutVersionsCallback, AudioPlayer.PlaybackCallback playbackCallback) {
        this.owner = aboutVersionsCallback;
        this.callback = playbackCallback;
    }


    @Override
    public void onFinished() {
        // split takes a regular expression, so the dot is escaped; an unescaped dot would match
        // every character.
        owner.screen.playNumbers("0.6.4".split("\\."), new ReleasedVersionCallback(this));
    }
}
