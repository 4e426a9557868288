package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Download result, after the finished clip: kind 1 says "title by reciter" (ReciterSelector's
 * chain), the others "reciter of title" (ReciterCallback22); then the callback.
 */
class ShowNextDialogAction implements AudioPlayer.PlaybackCallback {

    final DownloadTask host;
    final AudioPlayer.PlaybackCallback callback;

    ShowNextDialogAction(DownloadTask host, AudioPlayer.PlaybackCallback callback) {
        this.host = host;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = host.host;
        if (screen.downloadKind == 1) {
            screen.audioQueue.playNamed(screen.downloadSubtitle, new ReciterSelector(this));
        } else {
            screen.stopKey = screen.downloadSubtitle;
            screen.audioQueue.playNamed(screen.downloadReciterSubtitle,
                    () -> screen.audioQueue.playNamed(screen.getResourceName(R.string.keys__of_), new ReciterCallback22(this)));
        }
    }
}
