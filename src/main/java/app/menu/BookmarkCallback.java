package app.menu;

class BookmarkCallback
    implements AudioPlayer.PlaybackCallback
{

    final BookmarkSelector owner;

    BookmarkCallback(BookmarkSelector parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        // Runs selection on the node after the current menu, then speaks the options.
        owner.owner.currentMenu.getNext().menuCallback.onSelected(owner.owner.currentMenu.getNext(), new AfterSelectionCallback2(this), false);
    }
}
