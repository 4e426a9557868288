package app.menu;

/**
 * Answers the down gesture with true unless the current menu's selected item has repeat value 5.
 */
class RecitationTypeCheck extends DoListener {
    final QuranPlayerScreen screen;

    RecitationTypeCheck(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean onDown() {
        return (this.screen.currentMenu.getCurrent().repeat != 5);
    }
}
