package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class AnaAtlouGreetingCallback implements AudioPlayer.PlaybackCallback {
    final SplashActivity activity;

    AnaAtlouGreetingCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    /**
     * First greeting of the chain: ana_atlou, then for_vi, then sponsored_by, then
     * markGestureDone.
     */
    @Override
    public void onFinished() {
        activity.helper.playNamed(activity.resourceName(R.string.splash__greeting_ana_atlou), new ViGreetingCallback(this));
    }
}
