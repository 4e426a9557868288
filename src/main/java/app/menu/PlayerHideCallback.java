/*
 * Deferred error result: when the busy screen finishes, it shows the download result with false.
 */
package app.menu;

class PlayerHideCallback implements QuranPlayerScreen.Finished {
    final PlayerListener parent;

    PlayerHideCallback(PlayerListener parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        this.parent.owner.showResult(false);
    }
}
