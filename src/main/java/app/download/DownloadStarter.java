package app.download;

/**
 * Runs on the UI thread, starts a download for a specific position
 */
class DownloadStarter implements Runnable {
    /**
     * Posted through runOnUiThread, so each download starts on the UI thread.
     */
    final DownloadRangeTask parent;
    final int chapter;
    final int verse;

    DownloadStarter(DownloadRangeTask parent, int chapter_, int verse_) {
        this.parent = parent;
        this.chapter = chapter_;
        this.verse = verse_;
    }

    @Override
    public void run() {
        // Never overwrites a file that already exists.
        this.parent.manager.downloadMedia(this.parent.reciterId, this.chapter, this.verse, new DownloadLogListener(this), false);
    }
}
