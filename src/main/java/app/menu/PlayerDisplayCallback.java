/*
 * Deferred success result: when the busy screen finishes, it shows the download result with true.
 */
package app.menu;

class PlayerDisplayCallback implements QuranPlayerScreen.Finished {
    final PlayerListener parent;

    PlayerDisplayCallback(PlayerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        this.parent.owner.showResult(true);
    }
}
