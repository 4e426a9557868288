/*
 * Positions its node on the entry given by the juz info for the selected sura and the stored
 * current aya. On Down it switches to the stored node and runs that node's init.
 */
package app.menu;

import app.cache.QuranRepository;
import app.config.Preferences;

class PlayPreviousSurah extends DoListener {
    final QuranPlayerScreen screen;
    final PlaylistNode node;

    PlayPreviousSurah(QuranPlayerScreen screen, PlaylistNode node) {
        this.screen = screen;
        this.node = node;
    }

    @Override
    public boolean init() {
        int[] juzInfo = QuranRepository.getInstance().getJuzInfo(
                screen.selectedSura,
                Preferences.getInstance().getCurrentAya()
        );
        // juzInfo[0] is treated as one-based: a value of 3 sets index 2.
        getNode().setIndex(juzInfo[0] - 1);
        return true;
    }

    @Override
    public boolean onDown() {
        screen.currentMenu = node;
        screen.currentMenu.listener.init();
        return false;
    }
}
