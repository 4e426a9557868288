package app.menu;

import app.cache.QuranRepository;

/**
 * Hizb list: positions it at the hizb of the selected sura and aya; Down opens the quarters.
 */
class PlayAyahRepeatState extends DoListener {

    final QuranPlayerScreen screen;
    final PlaylistNode node;

    PlayAyahRepeatState(QuranPlayerScreen screen, PlaylistNode node) {
        this.screen = screen;
        this.node = node;
    }

    @Override
    public boolean init() {
        int[] juzInfo = QuranRepository.getInstance().getJuzInfo(screen.selectedSura, screen.selectedAya);
        getNode().setIndex(juzInfo[1] - 1);
        return true;
    }

    @Override
    public boolean onDown() {
        screen.currentMenu = node;
        screen.currentMenu.listener.init();
        return false;
    }
}
