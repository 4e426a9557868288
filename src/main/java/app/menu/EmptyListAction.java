/*
 * Runs after EmptyListState replays the tarajim__menu prompt, and follows it with a quiet playback
 * of keys__list_empty.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class EmptyListAction implements AudioPlayer.PlaybackCallback {
    final EmptyListState owner;

    EmptyListAction(EmptyListState obj) {
        owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen obj = owner.screen;
        obj.audioPlayer.playNamedQuiet(obj.getResourceName(R.string.keys__list_empty));
    }
}
