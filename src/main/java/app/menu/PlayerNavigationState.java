package app.menu;

/**
 * Help topic lists: shows the current item's text in the log; navigation stays the default one.
 */
class PlayerNavigationState extends DoListener {

    final QuranPlayerScreen screen;

    PlayerNavigationState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        if (!getNode().isEmpty())
            screen.setLogText(getNode().getCurrent().title);
        return true;
    }
}
