/*
 * Runs when the reopened current menu finishes: it clears the static playing flag and opens the
 * daily menu.
 */
package app.menu;

class ResetVersesCallback implements AudioPlayer.PlaybackCallback {
    final ShowVersesCallback parent;

    ResetVersesCallback(ShowVersesCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        this.parent.parent.owner.openDailyMenu();
    }
}
