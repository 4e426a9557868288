/*
 * Menu callback that speaks the third about item in two clips. It plays the main text, and then
 * AboutItem3AppendCallback plays the appended text, after which the caller's callback runs.
 */
package app.menu;

import android.util.Log;

import org.ralvovia.noortaiba.R;

class AboutItem3Callback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    AboutItem3Callback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        Log.d("ANAATLOU", "@&@&@&@& CALLBACK");
        // The log line does not affect playback, and fromPrompt is not read.
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__item_3_text),
                new AboutItem3AppendCallback(this, callback));
    }
}
