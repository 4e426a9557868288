/*
 * When the clip ends, navigates the screen to its current menu again.
 */
package app.menu;

class VersionRefreshCallback implements AudioPlayer.PlaybackCallback {
    final PlayerListener2 mushaf; VersionRefreshCallback(PlayerListener2 mushafScreenBase) { this.mushaf = mushafScreenBase; }


    @Override
    public void onFinished() {
        mushaf.owner.navigateTo(mushaf.owner.currentMenu);
    }
}
