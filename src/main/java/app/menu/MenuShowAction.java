/*
 * Only quietly plays the tarajim__menu prompt; the node, the callback and the flag are ignored, so
 * no follow-up callback ever runs.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MenuShowAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    MenuShowAction(QuranPlayerScreen obj) {
        this.screen = obj;
    }

    // Announce the translations menu
    public void show(PlaylistNode child, AudioPlayer.PlaybackCallback inner, boolean opened) {
        this.screen.audioPlayer.playNamedQuiet(this.screen.getResourceName(R.string.tarajim__menu));
    }
}
