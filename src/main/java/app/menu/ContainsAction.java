/*
 * First step of a three-part announcement for a favorites entry: the "contains" phrase, then
 * ContainsCheckAction speaks the position as a number, then AyatHelpAction speaks the "ayat"
 * keyword. The position and final callback are stored here for those later steps.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks "contains", then continues.
 */
class ContainsAction implements AudioPlayer.PlaybackCallback {
    final BookmarksMenuAction owner;
    final int position;
    final AudioPlayer.PlaybackCallback callback;

    ContainsAction(BookmarksMenuAction owner, int position, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu_contains_),
                new ContainsCheckAction(this));
    }
}
