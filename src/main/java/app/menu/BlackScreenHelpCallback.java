/*
 * Plays the second part of the black-screen help after earlier audio finishes, and chains further
 * help only in one case.
 */
package app.menu;

import android.os.Build;

import org.ralvovia.noortaiba.R;

class BlackScreenHelpCallback implements AudioPlayer.PlaybackCallback {
    final BlackscreenOptionItem owner; BlackScreenHelpCallback(BlackscreenOptionItem blackscreenOptionItem) { this.owner = blackscreenOptionItem; }


    @Override
    public void onFinished() {
        // HowBackCallback follows only while the black-screen menu is current and the device runs
        // below API level 23; otherwise the same clip plays quietly with no follow-up.
        if (owner.screen.currentMenu == owner.screen.blackscreenMenu && Build.VERSION.SDK_INT < 23) {
            owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.settings__general_blackscreen_how_2)
                    , new HowBackCallback(this));
        } else {
            owner.screen.audioPlayer.playNamedQuiet(owner.screen.getResourceName(R.string.settings__general_blackscreen_how_2));
        }
    }
}
