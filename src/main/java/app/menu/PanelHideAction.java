package app.menu;

class PanelHideAction implements AudioPlayer.PlaybackCallback {
    final FeedbackRecordMenu owner;

    PanelHideAction(FeedbackRecordMenu obj) {
        owner = obj;
    }

    // Show the options again and re-enable the player view
    public void onFinished() {
        // Unlike ShowSurahPanelAction, this stays in the menu instead of going back.
        owner.init();
        owner.screen.playerView.setEnabled(true);
    }
}
