package app.menu;

class PanelRefreshAction implements AudioPlayer.PlaybackCallback {
    final FeedbackRecordMenu owner;

    PanelRefreshAction(FeedbackRecordMenu obj) {
        owner = obj;
    }

    // Go back to the previous menu
    public void onFinished() {
        // This only goes back; the player view and media session are left unchanged.
        owner.screen.goBack();
    }
}
