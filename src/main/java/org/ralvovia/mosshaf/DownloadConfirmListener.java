package org.ralvovia.mosshaf;

import app.menu.AudioPlayer;

import org.ralvovia.noortaiba.R;

/**
 * Routes an AudioPlayer playback action to the host's download confirmation dialog.
 */
class DownloadConfirmListener implements AudioPlayer.PlaybackCallback {

    final LangSelectionHandler handler;

    DownloadConfirmListener(LangSelectionHandler handler) {
        this.handler = handler;
    }

    // Asks the user to confirm the download of the current selection.
    @Override
    public void onAction() {
        // The current selection must have a parent, since its id is read here.
        this.handler.host.downloadDialog.show(
                this.handler.getSelection().getParent().id,
                this.handler.getSelection().id,
                this.handler.host.getString(R.string.settings__downloads_confirm)
        );
    }

}
