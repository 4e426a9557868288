/*
 * Menu action that disables the splash gestures and plays the language-selected clip for its node.
 * SplashRetryTaskCallback then continues the sequence.
 */
package org.ralvovia.mosshaf;

import app.menu.DoListener;

import org.ralvovia.noortaiba.R;

class SplashPlayTaskTwo extends DoListener {

    final SplashActivity splashActivity;

    SplashPlayTaskTwo(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public boolean init() { // play menu
        // Input stays blocked until the clip's completion callback re-enables it.
        splashActivity.gestureOverlay.setEnabled(false);
        splashActivity.helper.playWithCallback(getNode().index, -1, splashActivity.resourceName(R.string.language__lang_selected), new SplashRetryTaskCallback(this));
        return false;
    }
}
