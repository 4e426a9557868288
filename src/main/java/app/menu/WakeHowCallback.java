/*
 * Last step of the wake-menu hint chain from WakeCallback: quietly plays the how-back instruction
 * and stops, passing no further callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class WakeHowCallback implements AudioPlayer.PlaybackCallback {
    final WakeCallback owner;

    WakeHowCallback(WakeCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen s = owner.owner.activity;
        s.audioPlayer.playNamedQuiet(s.getResourceName(R.string.init__how_back));
    }
}
