package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Download in progress, after the downloading clip: says "title by reciter" for kind 1 or
 * "reciter of title" otherwise; ReadyCallback speaks the last part (stopKey) and the stop hint.
 */
class ShowNextHizbAction implements AudioPlayer.PlaybackCallback {

    final DownloadTask screen;

    ShowNextHizbAction(DownloadTask screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen host = screen.host;
        String first;
        int link;
        if (host.downloadKind == 1) {
            first = host.downloadSubtitle;
            link = R.string.keys__by_reciter_;
            host.stopKey = host.downloadReciterSubtitle;
        } else {
            first = host.downloadReciterSubtitle;
            link = R.string.keys__of_;
            host.stopKey = host.downloadSubtitle;
        }
        host.audioPlayer.playNamed(first, () -> host.audioPlayer.playNamed(host.getResourceName(link), new ReadyCallback(this)));
    }
}
