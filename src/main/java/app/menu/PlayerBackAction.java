/*
 * Entering the node selects the child for the selected aya; ayas are one-based, so aya 5 becomes
 * index 4.
 */
package app.menu;

class PlayerBackAction extends DoListener {

    final QuranPlayerScreen screen;

    PlayerBackAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // Go to the selected aya
        getNode().setIndex(screen.selectedAya - 1);
        return true;
    }
}
