/*
 * After the menu reopened by RevisionMenuCallback2 is announced, clears the playing flag, titles
 * the screen as the hifd menu, makes the listener's searchNode current and shows its current item
 * in saving mode with no follow-up callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MenuCallback implements AudioPlayer.PlaybackCallback {
    final RevisionMenuCallback2 owner;

    MenuCallback(RevisionMenuCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        PlayerListener2 listener = owner.owner;
        listener.owner.setTitleRes2(R.string.hifd__menu);
        listener.owner.currentMenu = listener.searchNode;
        listener.owner.currentMenu.getCurrent().callback.show(
                listener.owner.currentMenu.getCurrent(), null, true);
    }
}
