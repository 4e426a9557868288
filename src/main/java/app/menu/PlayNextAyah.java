/*
 * On init it opens its node, selects an entry from the stored hifd range and plays it, with
 * HifdPlayAction following; Up makes that entry the current menu.
 */
package app.menu;

import app.config.Preferences;

class PlayNextAyah extends DoListener {
    final QuranPlayerScreen screen;

    PlayNextAyah(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.goToMenu(getNode());
        // The range is one-based, so a range of 1 selects index 0.
        getNode().setIndex(Preferences.getInstance().getHifdRange() - 1);
        screen.navigateWithCallback(getNode(), new HifdPlayAction(this));
        return false;
    }

    @Override
    public boolean onUp() {
        screen.currentMenu = getNode().getCurrent();
        screen.currentMenu.listener.init();
        return false;
    }
}
