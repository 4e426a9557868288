package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Page item: says "page" and then its number; flag true says only the number.
 */
class AlsafhaCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    AlsafhaCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        if (!flag)
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alsafha_),
                    () -> screen.playMinutes(node.repeat, callback));
        else
            screen.playMinutes(node.repeat, callback);
    }
}
