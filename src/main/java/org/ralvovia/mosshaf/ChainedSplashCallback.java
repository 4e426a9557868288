/*
 * Wires the chain's next step: when playback finishes, asks the stored loader to load a track and
 * hands it a SplashCompletionForwarder, which calls the stored next callback when invoked.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class ChainedSplashCallback implements AudioPlayer.PlaybackCallback {
    final SplashActivity splashActivity;
    final AudioPlayer.TrackLoader requester;
    final AudioPlayer.PlaybackCallback next;

    ChainedSplashCallback(SplashActivity owner, AudioPlayer.TrackLoader loader, AudioPlayer.PlaybackCallback nextCb) {
        splashActivity = owner;
        requester = loader;
        next = nextCb;
    }

    @Override
    public void onFinished() {
        requester.loadTrack(new SplashCompletionForwarder(this));
    }
}
