/*
 * Runs on a worker thread and walks ayat from the start position to the end position. For each one
 * it posts a DownloadStarter to the UI thread of the manager's activity, pausing 100 ms between
 * posts. Because the loop is a do-while, the first position is always posted. After that the loop
 * goes on only while the manager's downloading flag stays set.
 */
package app.download;

import app.cache.QuranRepository;
import app.support.AyaIndexer;

/**
 * Worker thread for range downloads. Iterates from start to end position,
 * posting a download task per aya to the UI thread with 100ms intervals.
 */
class DownloadRangeTask implements Runnable {
    final int startChapter;
    final int startVerse;
    final int reciterId;
    final DownloadManager.DownloadListener listener;
    final DownloadManager manager;
    final int endChapter;
    final int endVerse;

    DownloadRangeTask(DownloadManager manager, int startChapter, int startVerse, int reciterId, DownloadManager.DownloadListener listener, int endChapter, int endVerse) {
        this.manager = manager;
        this.startChapter = startChapter;
        this.startVerse = startVerse;
        this.reciterId = reciterId;
        this.listener = listener;
        this.endChapter = endChapter;
        this.endVerse = endVerse;
    }

    @Override
    public void run() {
        int[] pos = new int[]{0, 0};
        int chapter_ = this.startChapter;
        int verse_ = this.startVerse;
        // For reciter 99 the start moves to AyaIndexer.groupStart of the given position, and later
        // steps use AyaIndexer instead of QuranRepository.
        if (this.reciterId == 99) {
            pos = AyaIndexer.groupStart(chapter_, verse_);
            chapter_ = pos[0];
            verse_ = pos[1];
        }
        do {
            this.manager.activity.runOnUiThread(new DownloadStarter(this, chapter_, verse_));
            if (this.reciterId == 99) {
                pos = AyaIndexer.groupEnd(chapter_, verse_);
                // For reciter 99 the end test uses groupEnd of the current position and accepts a
                // verse at or beyond endVerse, so a group that covers the end aya finishes the
                // walk. Other reciters need an exact match.
                if (pos[0] == this.endChapter && pos[1] >= this.endVerse) {
                    return;
                }
            } else if (chapter_ == this.endChapter && verse_ == this.endVerse) {
                return;
            }
            if (this.reciterId == 99) {
                pos = AyaIndexer.nextAya(chapter_, verse_);
            } else {
                pos = QuranRepository.getInstance().nextAya(chapter_, verse_);
            }
            chapter_ = pos[0];
            verse_ = pos[1];
            try {
                Thread.sleep(100);
            } catch (InterruptedException ex) {
                // An interrupt is only printed; the loop then goes on to its flag check.
                ex.printStackTrace();
            }
        } while (this.manager.downloading);
    }
}
