/*
 * Decides where revision continues, based on the stored hifd range. A range above 1 makes the
 * rangeState node current, initialises it and opens it. A range of 1 or less resets the part
 * repeat count to 0, restores the hifd title and reshows the search node's current child as if
 * from the prompt, with a null callback.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class HifdNextCallback implements AudioPlayer.PlaybackCallback {

    final ReviseCallback parent;

    HifdNextCallback(ReviseCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        if(Preferences.getInstance().getHifdRange()>1) {
            QuranPlayerScreen.playing = false;
            parent.owner.owner.currentMenu = parent.owner.rangeState;
            parent.owner.owner.currentMenu.listener.init();
            parent.owner.owner.goToMenu(parent.owner.owner.currentMenu);
        } else {
            Preferences.getInstance().setHifdPartRepeat(0);
            QuranPlayerScreen.playing = false;
            parent.owner.owner.setTitleRes2(R.string.hifd__menu);

            parent.owner.owner.currentMenu = parent.owner.searchNode;
            parent.owner.owner.currentMenu.getCurrent().callback.show(parent.owner.owner.currentMenu.getCurrent(), null, true);
        }
    }
}
