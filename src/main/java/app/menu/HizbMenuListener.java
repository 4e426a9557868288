package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Hizb item: says "hizb" and then its number; flag true says only the number.
 */
class HizbMenuListener implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    HizbMenuListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        if (!flag)
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alhizb_),
                    () -> screen.playMinutes(node.repeat, callback));
        else
            screen.playMinutes(node.repeat, callback);
    }
}
