/*
 * Menu action that disables the splash gesture overlay and plays the language-selected clip for
 * its node. PaLanguageSelectCallback then restores input and continues.
 */
package org.ralvovia.mosshaf;

import app.menu.DoListener;

import org.ralvovia.noortaiba.R;

class PaPlayTask extends DoListener {

    final SplashActivity splashActivity;

    PaPlayTask(SplashActivity t) {
        splashActivity = t;
    }

    @Override
    public boolean init() {
        // Gestures stay off while the clip plays; only the completion callback turns them back on.
        splashActivity.gestureOverlay.setEnabled(false);
        splashActivity.helper.playWithCallback(getNode().index, -1, splashActivity.resourceName(R.string.language__lang_selected), new PaLanguageSelectCallback(this));
        return false;
    }
}
