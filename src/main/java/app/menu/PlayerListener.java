package app.menu;

import app.audio.AudioController;

/**
 * Playback listener that reacts only to completion and error. Each shows the download result,
 * deferred if the host is busy.
 */
class PlayerListener implements AudioController.PlaybackListener {
    final DownloadTask owner;

    PlayerListener(DownloadTask owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
    }

    @Override
    public void onAboutToPlay(int position, int duration) {
    }

    @Override
    public void onComplete() {
        DownloadTask task = this.owner;
        QuranPlayerScreen host = task.host;
        // while the screen is busy the result is shown once it finishes
        if (host.busy) {
            host.doneCallback = new PlayerDisplayCallback(this);
        } else {
            // Completion shows the result with true, while an error shows it with false.
            task.showResult(true);
        }
    }

    @Override
    public void onEnd(int percent) {
    }

    @Override
    public void onError() {
        DownloadTask task = this.owner;
        QuranPlayerScreen host = task.host;
        // Same deferral as on completion. A later deferred result replaces an earlier one in
        // host.finished.
        if (host.busy) {
            host.doneCallback = new PlayerHideCallback(this);
        } else {
            task.showResult(false);
        }
    }

    @Override
    public void onLoading() {
    }
}
