/*
 * After a clip ends, it quietly plays the second part of the update instructions, with no
 * follow-up callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class UpdateHowCallback implements AudioPlayer.PlaybackCallback {
    final UpdateState owner;

    UpdateHowCallback(UpdateState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamedQuiet(
                owner.screen.getResourceName(R.string.settings__general_update_how_2)
        );
    }
}
