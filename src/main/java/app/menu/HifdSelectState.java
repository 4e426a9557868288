/*
 * Listener for choosing where a memorisation range starts: init and down each set the static
 * playing flag before starting their announcement chains, while up descends into the current
 * child.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HifdSelectState extends DoListener {
    final QuranPlayerScreen screen;

    HifdSelectState(QuranPlayerScreen qPScreen) {
        this.screen = qPScreen;
    }

    public boolean init() {
        QuranPlayerScreen.playing = true;
        screen.setTitleRes2(R.string.hifd__select_start);
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.hifd__select_start), new ResetPageCallback(this));
        return false;
    }

    public boolean onDown() {
        QuranPlayerScreen.playing = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__selected_), new AyaSelectAction(this));
        return false;
    }

    public boolean onUp() {
        // The child becomes the screen's menu and its listener's init runs before goToMenu
        // displays it.
        screen.currentMenu = getNode().getCurrent();
        screen.currentMenu.listener.init();
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
