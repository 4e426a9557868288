/*
 * Playback callback that, when playback ends, asks the stored TrackLoader to load its track,
 * handing it a DelegatingSplashCallback built from this object, which holds the activity and the
 * next callback.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

class ProceedCallback implements app.menu.AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback next; final AudioPlayer.TrackLoader helper; final SplashActivity activity;
    ProceedCallback(SplashActivity activity, AudioPlayer.TrackLoader helper, AudioPlayer.PlaybackCallback next){
        this.activity=activity; this.helper=helper; this.next=next;
    }
    @Override
    public void onFinished() { helper.loadTrack(new DelegatingSplashCallback(this)); }
}
