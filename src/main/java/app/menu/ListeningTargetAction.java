package app.menu;

/**
 * Announces what is being listened to, choosing the clip by the current menu's repeat value: 1
 * uses firstLoader and continues to ReciterKeysAction, 2 uses thirdLoader, 3 uses tarajimMenu, and
 * any other value passes an empty name; every branch except 1 continues to DownloadAction.
 */
class ListeningTargetAction implements AudioPlayer.PlaybackCallback {
    final DownloadTask task;

    ListeningTargetAction(DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onFinished() {
        DownloadTask task = this.task;
        QuranPlayerScreen screen = task.host;
        // repeat is read from whichever node is currentMenu when the previous clip ends, not when
        // the chain was built.
        int listenTo = screen.currentMenu.repeat;
        String text;
        if (listenTo == 1) {
            text = task.firstLoader.getCurrent().text;
            screen.audioPlayer.playNamed(text, new ReciterKeysAction(this));
        } else if (listenTo == 2) {
            text = task.thirdLoader.getCurrent().text;
            screen.audioPlayer.playNamed(text, new DownloadAction(this));
        } else if (listenTo != 3) {
            text = "";
            screen.audioPlayer.playNamed(text, new DownloadAction(this));
        } else {
            text = screen.tarajimMenu.getCurrent().text;
            screen.audioPlayer.playNamed(text, new DownloadAction(this));
        }
    }
}
