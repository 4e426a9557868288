package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Announces a node's repeat count: zero plays hifd__select_no_repeat, and any other value is
 * spoken through playMinutes, for example repeat 5 speaks 5; the caller's callback follows either
 * way.
 */
class RepeatHandler implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    RepeatHandler(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean init) {
        int minute = node.repeat;
        if (minute == 0) {
            QuranPlayerScreen screen = this.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__select_no_repeat), callback);
        } else {
            this.screen.playMinutes(minute, callback);
        }
    }
}
