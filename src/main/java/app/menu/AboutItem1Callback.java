/*
 * Speaks the first about item as a chain of three clips and ends with the caller's callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutItem1Callback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    AboutItem1Callback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean fromPrompt) {
        // The fromPrompt flag is ignored, and each later clip starts only when the one before it
        // finishes.
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__item_1_text_1),
                new AboutItemTextCallback2(this, callback));
    }
}
