/*
 * Shown for a list that cannot be opened. init shows and plays global__list_unavailable and then
 * hands off to RecordRestartCallback; up returns to the parent menu.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ListUnavailableDialog extends DoListener {
    final QuranPlayerScreen activity;

    ListUnavailableDialog(QuranPlayerScreen screen) {
        this.activity = screen;
    }

    @Override
    public boolean init() {
        // playing is raised before the clip starts, and init returns true, unlike the other
        // dialogs in this package, which return false.
        QuranPlayerScreen.playing = true;
        this.activity.setSubtitleRes(R.string.global__list_unavailable);
        this.activity.audioPlayer.playNamed(this.activity.getResourceName(R.string.global__list_unavailable), new RecordRestartCallback(this));
        return true;
    }

    @Override
    public boolean onUp() {
        // currentMenu is updated before goToMenu so that both refer to the parent node.
        this.activity.currentMenu = getNode().getParent();
        this.activity.goToMenu(this.activity.currentMenu);
        return false;
    }
}
