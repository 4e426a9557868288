package app.menu;

/**
 * On init, selects the child for the screen's 1-based selectedSura by subtracting one, so sura 1
 * maps to index 0.
 */
class PreviousAyaListener extends DoListener {
    final QuranPlayerScreen screen;

    PreviousAyaListener(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        this.getNode().setIndex(this.screen.selectedSura - 1);
        return true;
    }

}
