/*
 * Playback menu action: entering resets the screen's current menu to its first child.
 */
package app.menu;

class PlaybackAction extends DoListener {

    final QuranPlayerScreen screen;

    PlaybackAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // This resets screen.currentMenu, which is not necessarily this action's node.
        screen.currentMenu.setIndex(0);
        return false;
    }

    /**
     * Swiping up makes the chosen child the current menu and ends the touch gesture.
     */
    public boolean onUp() {
        // Go to separate menu
        screen.currentMenu = getNode().getCurrent();
        screen.gestureHandler.getListener().onTouchEnd();
        return false;
    }
}
