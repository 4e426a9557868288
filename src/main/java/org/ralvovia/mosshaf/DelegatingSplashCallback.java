/*
 * Forwards playback completion to the next callback held by the given ProceedCallback, read at
 * call time.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class DelegatingSplashCallback implements AudioPlayer.PlaybackCallback {
    final ProceedCallback flow;

    DelegatingSplashCallback(ProceedCallback flow) {
        this.flow = flow;
    }

    @Override
    public void onFinished() {
        flow.next.onFinished();
    }
}
