/*
 * Calls the screen's playMinutes with the fixed value 4, reached through three owner links, and
 * continues with MiladiDateAction.
 */
package app.menu;

class ReleasedVersionsAction implements AudioPlayer.PlaybackCallback {
    final VersionsAction owner;

    ReleasedVersionsAction(VersionsAction obj) {
        owner = obj;
    }

    // "versions released" announced: continue with the dates
    public void onFinished() {
        owner.owner.owner.screen.playMinutes(4, new MiladiDateAction(ReleasedVersionsAction.this));
    }
}
