package app.menu;

import app.audio.MediaSessionHelper;

class ShowSurahPanelAction implements AudioPlayer.PlaybackCallback {
    final FeedbackRecordMenu owner;

    ShowSurahPanelAction(FeedbackRecordMenu obj) {
        owner = obj;
    }

    // End the recording, re-enable the player view and go back
    public void onFinished() {
        // The recording is ended and the player view enabled before goBack leaves this
        // menu.
        MediaSessionHelper.getInstance().stop();
        owner.screen.playerView.setEnabled(true);
        owner.screen.goBack();
    }
}
