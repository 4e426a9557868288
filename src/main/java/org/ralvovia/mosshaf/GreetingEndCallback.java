package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class GreetingEndCallback implements AudioPlayer.PlaybackCallback {
    final SponsoredGreetingCallback parent;

    GreetingEndCallback(SponsoredGreetingCallback sponsoredGreetingCallback) {
        parent = sponsoredGreetingCallback;
    }

    /**
     * Last link of the greeting chain. It reaches the splash activity through three parent hops.
     */
    @Override
    public void onFinished() {
        parent.parent.parent.activity.markGestureDone();
    }
}
