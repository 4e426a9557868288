package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class ViGreetingCallback implements AudioPlayer.PlaybackCallback {
    final AnaAtlouGreetingCallback parent;

    ViGreetingCallback(AnaAtlouGreetingCallback anaAtlouGreetingCallback) {
        parent = anaAtlouGreetingCallback;
    }

    /**
     * Second greeting, reached from AnaAtlouGreetingCallback. It chains the sponsored greeting
     * next.
     */
    @Override
    public void onFinished() {
        SplashActivity splashActivity = parent.activity;
        splashActivity.helper.playNamed(splashActivity.resourceName(R.string.splash__greeting_for_vi), new SponsoredGreetingCallback(this));
    }
}
