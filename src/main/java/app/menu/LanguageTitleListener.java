/*
 * Plays the language-title clip keyed by the node's repeat value, with 0 as the second key and no
 * completion callback, and then runs the given callback at once without waiting for the clip.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class LanguageTitleListener implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen; LanguageTitleListener(QuranPlayerScreen quranPlayerScreen) { this.screen = quranPlayerScreen; }


    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback playbackCallback, boolean shouldInvoke) {
        screen.audioPlayer.playWithCallback(node.repeat, 0, screen.getResourceName(R.string.language__title), null);
        // playbackCallback may be null, in which case the method ends after starting the clip.
        if (playbackCallback != null)
            playbackCallback.onFinished();
    }
}
