package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

/**
 * Last step of the voice confirmation: speaks the confirmation prompt for the chosen voice.
 */
class DownloadConfirmListener implements AudioPlayer.PlaybackCallback {

    final LangSelectionHandler handler;

    DownloadConfirmListener(LangSelectionHandler handler) {
        this.handler = handler;
    }

    // Asks the user to confirm the current selection, in its language and voice.
    @Override
    public void onFinished() {
        this.handler.activity.helper.play(
                this.handler.getNode().getParent().repeat,
                this.handler.getNode().repeat,
                this.handler.activity.resourceName(R.string.settings__downloads_confirm)
        );
    }

}
