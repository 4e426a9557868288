package app.menu;

/**
 * Revision menu: rebuilds the revision list from storage on entry, so new hifd ranges show.
 */
class ContinuePlayOption extends DoListener {

    final QuranPlayerScreen screen;

    ContinuePlayOption(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.loadHifdList();
        return true;
    }
}
