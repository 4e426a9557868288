/*
 * Playback callback that, when the language-selection prompt ends, plays it again in the
 * LanguageManager.modeOne mode through the owner activity's player.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.LanguageManager;

import org.ralvovia.noortaiba.R;

class LangCallback implements AudioPlayer.PlaybackCallback {
    final LangOptionListener owner;
    LangCallback(LangOptionListener owner) { this.owner = owner; }
    @Override
    public void onFinished() {
        SplashActivity activity = owner.activity;
        activity.helper.play(LanguageManager.modeOne, -1, activity.resourceName(R.string.language__lang_selection));
    }
}
