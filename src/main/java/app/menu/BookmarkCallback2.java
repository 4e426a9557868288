/*
 * Menu callback for one bookmark entry. A normal visit speaks the surah keyword clip and continues
 * the chain through SurahLoadCallback5. A retrigger from the prompt instead goes to the parent
 * menu, with SuratoPromptCallback wrapping the caller's callback. In both cases the caller's
 * callback is carried along and is not run directly here.
 */
package app.menu;

import org.ralvovia.model.Bookmark;
import org.ralvovia.noortaiba.R;

class BookmarkCallback2 implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;
    final Bookmark bookmark;
    final int position;

    BookmarkCallback2(QuranPlayerScreen screen, Bookmark bookmark, int position) {
        this.screen = screen;
        this.bookmark = bookmark;
        this.position = position;
    }

    public void show(PlaylistNode node, final AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        // Action should be performed if it was retriggered from the prompt
        if (fromPrompt) {
            screen.goToMenuWithCallback(node.getParent(),
                    new SuratoPromptCallback(this, callback));
        } else {
            // Announce item
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__surato_), new SurahLoadCallback5(this, callback));
        }
    }
}
