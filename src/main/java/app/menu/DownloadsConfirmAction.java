package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Last step of the download announcement chain: plays settings__downloads_confirm through
 * playNamedQuiet, which takes no callback, so nothing further is chained.
 */
class DownloadsConfirmAction implements AudioPlayer.PlaybackCallback {
    final DownloadAction owner;

    DownloadsConfirmAction(DownloadAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.task.host;
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.settings__downloads_confirm));
    }
}
