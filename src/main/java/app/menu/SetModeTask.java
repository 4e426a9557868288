/*
 * On init, makes the given node the screen's current menu and opens it; currentMenu is assigned
 * before goToMenu, which receives that same field.
 */
package app.menu;

class SetModeTask extends DoListener {
    final QuranPlayerScreen screen; final PlaylistNode node; SetModeTask(QuranPlayerScreen quranPlayerScreen, PlaylistNode node) {
        this.screen = quranPlayerScreen;
        this.node = node;
    }


    @Override
    public boolean init() {
        screen.currentMenu = node;
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
