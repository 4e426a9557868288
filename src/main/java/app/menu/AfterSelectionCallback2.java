/*
 * Completion step of the bookmark-selection chain. It reaches the screen through BookmarkCallback
 * and its BookmarkSelector, then speaks the after-selection options quietly with no further
 * callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AfterSelectionCallback2 implements AudioPlayer.PlaybackCallback
{

    final BookmarkCallback owner;

    AfterSelectionCallback2(BookmarkCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.index__after_selection_options));
    }
}
