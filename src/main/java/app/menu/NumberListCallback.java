/*
 * Ends the number-list hint: it clears the playing flag, sets the subtitle to the current entry's
 * title, and shows that entry again with announce true and a null callback.
 */
package app.menu;

class NumberListCallback implements AudioPlayer.PlaybackCallback {
    final NumberListMenu parent;

    NumberListCallback(NumberListMenu parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        QuranPlayerScreen screen = this.parent.parent.owner.screen;
        screen.setSubtitleText(screen.currentMenu.getCurrent().title);
        this.parent.parent.owner.screen.currentMenu.getCurrent().callback.show(this.parent.parent.owner.screen.currentMenu.getCurrent(), null, true);
    }
}
