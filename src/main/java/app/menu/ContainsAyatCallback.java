/*
 * Continues the favorites announcement when there are more than ten bookmarks. After the menu name
 * ends, it plays the "contains" clip and hands off to AyaPlayAction, which reaches the stored
 * count and the caller's callback through this object.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ContainsAyatCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final int ayatCount;
    final BookmarksMenuAction parent;

    ContainsAyatCallback(BookmarksMenuAction parent, int ayatCount, AudioPlayer.PlaybackCallback callback) {
        this.parent = parent;
        this.ayatCount = ayatCount;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu_contains_), new AyaPlayAction(this));
    }
}
