/*
 * Passes playback completion on to the next callback stored in the ChainedSplashCallback that
 * created it.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class SplashCompletionForwarder implements AudioPlayer.PlaybackCallback {
    final ChainedSplashCallback chain;

    SplashCompletionForwarder(ChainedSplashCallback next) {
        chain = next;
    }

    @Override
    public void onFinished() {
        chain.next.onFinished();
    }
}
