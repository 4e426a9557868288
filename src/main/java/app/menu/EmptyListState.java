/*
 * Listener for a list with no entries: init disables it, sets the title and quietly announces the
 * empty notice, and a double tap replays the menu name followed by that notice.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class EmptyListState extends DoListener {
    final QuranPlayerScreen screen;

    EmptyListState(QuranPlayerScreen qps) {
        this.screen = qps;
    }

    public boolean init() {
        disabled = true;
        this.screen.setTitleRes(R.string.keys__list_empty);
        this.screen.audioPlayer.playNamedQuiet(this.screen.getResourceName(R.string.keys__list_empty));
        return false;
    }

    public boolean onDoubleTap() {
        this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.tarajim__menu), new EmptyListAction(this));
        return false;
    }

    /**
     * onUp is the only handler here that returns true.
     */
    public boolean onUp() {
        return true;
    }
}
