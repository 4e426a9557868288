/*
 * After the add prompt ends, plays the hifd__add_how_b clip through playNamedQuiet, which takes no
 * callback, so the chain stops here.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AddHowCallback implements AudioPlayer.PlaybackCallback {
    final HifdAddAction parent;

    AddHowCallback(HifdAddAction parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.activity;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.hifd__add_how_b));
    }
}
