package app.menu;

class WorkspacePickAction implements AudioPlayer.PlaybackCallback {
    final PlayerAction owner;

    WorkspacePickAction(PlayerAction obj) {
        owner = obj;
    }

    // The menu text has been announced: navigate to the menu
    public void onFinished() {
        SelectionOptionsMenu obj = owner.owner;
        // Navigation starts only after the menu text clip ends, and AfterSelectionCallback is
        // handed this object.
        obj.owner.owner.navigateWithCallback(obj.menu, new AfterSelectionCallback(WorkspacePickAction.this));
    }
}
