/*
 * Menu callback for the wird entry: plays wird__menu. When flag is true it also shows wird__desc
 * and chains to WirdMenuCallback, so the description plays before the caller's callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class WirdDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen activity;

    WirdDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        if (flag) {
            this.activity.setLogText(this.activity.getLocalizedString(R.string.wird__desc));
            this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.wird__menu), new WirdMenuCallback(this, callback));
            return;
        }
        // Without flag, only the menu name plays and the caller's callback follows it directly.
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.wird__menu), callback);
    }
}
