/*
 * Announces the favorites menu together with the number of saved bookmarks. Without announce it
 * only plays the menu name before the caller's callback. With announce it loads every bookmark and
 * chooses a log or title text and a follow-up callback from the count. It then plays the menu
 * name, so the count clip comes after it. In each announced branch the caller's callback goes into
 * the follow-up, which carries it on.
 */
package app.menu;

import java.util.List;

import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

class BookmarksMenuAction implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen reader;

    BookmarksMenuAction(QuranPlayerScreen reader) {
        this.reader = reader;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean announce) {
        if (!announce) {
            QuranPlayerScreen screen = this.reader;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.favorites__menu), callback);
            return;
        }
        // A null result is handled the same way as an empty list.
        List<Bookmark> list = Bookmark.listAll();
        AudioPlayer player;
        AudioPlayer.PlaybackCallback next;
        String name;
        if (list == null || list.isEmpty()) {
            // With no bookmarks the title is set instead of the log text, and
            // ShowFavoritesEmptyAction runs after the menu name.
            this.reader.setTitleRes(R.string.favorites__menu_empty);
            QuranPlayerScreen screen = this.reader;
            player = screen.audioPlayer;
            name = screen.getResourceName(R.string.favorites__menu);
            next = new ShowFavoritesEmptyAction(this, callback);
        } else {
            int size = list.size();
            // One and two bookmarks have their own wording keys. From 3 to 10 the number is
            // followed by keys__ayat, and above ten by keys__aya. For example, 7 bookmarks log the
            // contains text, then "7", then keys__ayat.
            if (size == 1) {
                this.reader.setLogText(this.reader.getLocalizedString(R.string.favorites__menu_contains_) + " " + this.reader.getLocalizedString(R.string.keys__aya_1));
                QuranPlayerScreen screen = this.reader;
                player = screen.audioPlayer;
                name = screen.getResourceName(R.string.favorites__menu);
                next = new ContainsAyaAction(this, callback);
            } else if (size == 2) {
                this.reader.setLogText(this.reader.getLocalizedString(R.string.favorites__menu_contains_) + " " + this.reader.getLocalizedString(R.string.keys__aya_2));
                QuranPlayerScreen screen = this.reader;
                player = screen.audioPlayer;
                name = screen.getResourceName(R.string.favorites__menu);
                next = new FavoritesAyaAction(this, callback);
            } else if (size <= 10) {
                this.reader.setLogText(this.reader.getLocalizedString(R.string.favorites__menu_contains_) + " " + size + " " + this.reader.getLocalizedString(R.string.keys__ayat));
                QuranPlayerScreen screen = this.reader;
                player = screen.audioPlayer;
                name = screen.getResourceName(R.string.favorites__menu);
                // ContainsAction and ContainsAyatCallback receive the count so it can be spoken
                // after the menu name.
                next = new ContainsAction(this, size, callback);
            } else if (size > 10) {
                // counts above ten use the singular key
                this.reader.setLogText(this.reader.getLocalizedString(R.string.favorites__menu_contains_) + " " + size + " " + this.reader.getLocalizedString(R.string.keys__aya));
                QuranPlayerScreen screen = this.reader;
                player = screen.audioPlayer;
                name = screen.getResourceName(R.string.favorites__menu);
                next = new ContainsAyatCallback(this, size, callback);
            } else {
                return;
            }
        }
        // Shared last step: the menu name plays first, then the chosen follow-up runs.
        player.playNamed(name, next);
    }
}
