package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Step after ListeningTargetAction's first branch: plays keys__by_reciter_, then hands over to
 * ShowDownloadsAction, using the screen of the task's host.
 */
class ReciterKeysAction implements AudioPlayer.PlaybackCallback {
    final ListeningTargetAction action;

    ReciterKeysAction(ListeningTargetAction action) {
        this.action = action;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.action.task.host;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__by_reciter_), new ShowDownloadsAction(this));
    }
}
