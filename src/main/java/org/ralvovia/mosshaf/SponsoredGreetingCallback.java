package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

class SponsoredGreetingCallback implements AudioPlayer.PlaybackCallback {
    final ViGreetingCallback parent;

    SponsoredGreetingCallback(ViGreetingCallback viGreetingCallback) {
        parent = viGreetingCallback;
    }

    /**
     * Third greeting. When it finishes, GreetingEndCallback closes the sequence.
     */
    @Override
    public void onFinished() {
        SplashActivity splashActivity = parent.parent.activity;
        splashActivity.helper.playNamed(splashActivity.resourceName(R.string.splash__greeting_sponsored_by), new GreetingEndCallback(this));
    }
}
