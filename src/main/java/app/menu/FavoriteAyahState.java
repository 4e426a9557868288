package app.menu;

/**
 * Favorite item: entering it opens the "aya selected" options under it; BookmarkSelector then
 * jumps to the bookmark.
 */
class FavoriteAyahState extends DoListener {

    final QuranPlayerScreen screen;
    final PlaylistNode item;

    FavoriteAyahState(QuranPlayerScreen screen, PlaylistNode item) {
        this.screen = screen;
        this.item = item;
    }

    @Override
    public boolean init() {
        item.setParentOnly(getNode());
        screen.currentMenu = item;
        screen.setTitleText(item.title);
        screen.openMenu(item, null, true);
        return false;
    }
}
