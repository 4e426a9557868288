/*
 * When its node is entered, this action points the node at the page holding the screen's selected
 * sura and aya.
 */
package app.menu;

import app.cache.QuranRepository;

class NextPageAction extends DoListener {

    final QuranPlayerScreen screen;

    NextPageAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // Go to page of selected aya
        PlaylistNode node = getNode();
        // Pages are one-based and indices zero-based, so page 3 becomes index 2.
        node.setIndex(QuranRepository.getInstance().getPageOfAya(screen.selectedSura, screen.selectedAya) - 1);
        return true;
    }
}
