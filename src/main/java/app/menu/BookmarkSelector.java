/*
 * Menu callback for a bookmark entry. It picks the bookmark by the parent node's repeat value,
 * jumps the main screen to that bookmark's sura and aya in tilawa mode 0, reloads the aya list and
 * announces the selection. The spoken chain then runs through BookmarkCallback, which re-shows the
 * parent node, and AfterSelectionCallback2, which speaks the options.
 */
package app.menu;

import java.util.List;

import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

class BookmarkSelector
    implements PlaylistNode.MenuCallback
{

    final QuranPlayerScreen owner;

    BookmarkSelector(QuranPlayerScreen screen)
    {
        owner = screen;
    }

    @Override
    public void show(PlaylistNode playlistnode, AudioPlayer.PlaybackCallback playbackcallback, boolean flag)
    {
        List list = Bookmark.listAll();
        // The parent bookmark node's value is 1-based: 1 picks the first bookmark, while 0 or a
        // value past the list size throws.
        int i = owner.currentMenu.getParent()
            .repeat;
        // For example, a repeat value of 2 reads list.get(1), the second bookmark.
        Bookmark bookmark = (Bookmark)list.get(i - 1);
        owner.pendingIndex = 0;
        Preferences.getInstance()
            .setTilawaMode(0);
        MainScreen.getInstance()
            .requestGoToAya(bookmark.sura, bookmark.aya, true, false, true, false);
        owner.loadAyatList();
        QuranPlayerScreen quranplayerscreen = owner;
        quranplayerscreen.audioPlayer.playNamed(quranplayerscreen.getResourceName(R.string.favorites__selected_), new BookmarkCallback(this));
        // The title is changed only after the selection announcement has been started.
        owner.setTitleRes(R.string.index__after_selection_options);
    }
}
