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
        // Announces the selected bookmark node, then speaks the options.
        owner.owner.currentMenu.getParent().callback.show(owner.owner.currentMenu.getParent(), new AfterSelectionCallback2(this), false);
    }
}
