package app.menu;

import app.audio.AudioController;

/**
 * Playback listener that reacts only to failure and pause. Each shows the download result,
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
    public void onProgress(int position, int duration) {
    }

    @Override
    public void onFailure() {
        DownloadTask task = this.owner;
        QuranPlayerScreen host = task.host;
        // while the screen is busy the result is shown once it finishes
        if (host.busy) {
            host.finished = new PlayerDisplayCallback(this);
        } else {
            // Failure shows the result with true, while pause shows it with false.
            task.showResult(true);
        }
    }

    @Override
    public void onBuffering(int percent) {
    }

    @Override
    public void onPaused() {
        DownloadTask task = this.owner;
        QuranPlayerScreen host = task.host;
        // Same deferral as on failure. A later deferred result replaces an earlier one in
        // host.finished.
        if (host.busy) {
            host.finished = new PlayerHideCallback(this);
        } else {
            task.showResult(false);
        }
    }

    @Override
    public void onStopped() {
    }
}
