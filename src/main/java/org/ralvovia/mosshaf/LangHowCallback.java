/*
 * Playback callback that, once a track ends, plays the R.string.language__lang_how prompt in the
 * mode held by the given node's repeat field, through the activity's player.
 */
package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;
import app.menu.PlaylistNode;

import org.ralvovia.noortaiba.R;

class LangHowCallback implements AudioPlayer.PlaybackCallback {
    final SplashLanguageDialogListener owner;
    final PlaylistNode item;
    LangHowCallback(SplashLanguageDialogListener owner, PlaylistNode item) {
        this.owner = owner;
        this.item = item;
    }
    @Override
    public void onFinished() {
        SplashActivity activity = owner.splashActivity;
        activity.helper.play(item.repeat, -1, activity.resourceName(R.string.language__lang_how));
    }
}
