package app.menu;

import org.ralvovia.noortaiba.R;

class KeysListAction extends DoListener {

    final QuranPlayerScreen screen;

    KeysListAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // An empty list plays a message and returns false. Only a non-empty list returns true.
        if (getNode().children.size() == 0) {
            // List is empty, tell the user and go back
            screen.setLogText(screen.getLocalizedString(R.string.keys__list_empty));

            QuranPlayerScreen.playing = true;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__list_empty), new KeysListCallback(this));

            return false;
        }

        return true;

    }

    public boolean onUp() {
        // The revision menu is made current before navigating to it.
        screen.currentMenu = screen.revisionMenu;
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
