package app.menu;

import app.audio.MediaSessionHelper;

class ShowSurahPanelAction implements AudioPlayer.PlaybackCallback {
    final FeedbackRecordMenu owner;

    ShowSurahPanelAction(FeedbackRecordMenu obj) {
        owner = obj;
    }

    // Activate the media session, re-enable the player view and go back
    public void onFinished() {
        // The media session is activated and the player view enabled before goBack leaves this
        // menu.
        MediaSessionHelper.getInstance().activate();
        owner.screen.playerView.setEnabled(true);
        owner.screen.goBack();
    }
}
