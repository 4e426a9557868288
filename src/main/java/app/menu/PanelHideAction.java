package app.menu;

class PanelHideAction implements AudioPlayer.PlaybackCallback {
    final FeedbackRecordMenu owner;

    PanelHideAction(FeedbackRecordMenu obj) {
        owner = obj;
    }

    // Hide the menu and re-enable the player view
    public void onFinished() {
        // Unlike ShowSurahPanelAction, this hides the menu instead of going back.
        owner.hide();
        owner.screen.playerView.setEnabled(true);
    }
}
