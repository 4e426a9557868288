/*
 * Menu action that disables the splash gesture overlay, plays the language-selected clip for its
 * node, and hands off to SplashLanguageRetryCallback.
 */
package org.ralvovia.mosshaf;

import app.menu.DoListener;

import org.ralvovia.noortaiba.R;

    class SplashPlayTask extends DoListener {

        final SplashActivity splashActivity;

        SplashPlayTask(SplashActivity t) {
            splashActivity = t;
        }

        @Override
        public boolean init() { // play menu
            // Input stays blocked until the clip's completion callback re-enables it.
            splashActivity.gestureOverlay.setEnabled(false);
            splashActivity.helper.playWithCallback(getNode().index, -1, splashActivity.resourceName(R.string.language__lang_selected), new SplashLanguageRetryCallback(this));
            return false;
        }
    }
