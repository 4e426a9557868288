/*
 * Sura-selection state. init only shows its node, and up returns to the parent node.
 */
package app.menu;

import android.util.Log;

class SuraSelectState extends DoListener {
    final QuranPlayerScreen screen;

    SuraSelectState(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        Log.d("ANAATLOU","init > hifd__select_sura");
        screen.goToMenu(getNode());
        return false;
    }

    /**
     * Up makes the parent node current and initialises it before showing it.
     */
    @Override
    public boolean onUp() {
        // Assigned before the parent's init runs, so an init that checks currentMenu already sees
        // the parent as current.
        screen.currentMenu = getNode().getParent();
        screen.currentMenu.listener.init();
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
