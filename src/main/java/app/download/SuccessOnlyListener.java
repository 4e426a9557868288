/*
 * Wraps the caller's listener for downloadRange so that only successes reach it, with the file
 * name replaced by null.
 */
package app.download;

/**
 * Wraps a DownloadListener but only forwards success events,
 * suppressing error and progress callbacks.
 */
class SuccessOnlyListener implements DownloadManager.DownloadListener {
    final DownloadManager.DownloadListener listener;
    final DownloadManager manager;

    SuccessOnlyListener(DownloadManager manager, DownloadManager.DownloadListener listener) {
        this.manager = manager;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String name, int reciter, int chapter, int verse) {
        this.listener.onSuccess(null, reciter, chapter, verse);
    }

    /**
     * Left empty, so a failed aya produces no callback to the caller; downloadRange moves on to
     * the next aya either way.
     */
    @Override
    public void onError(String name, int reciter, int chapter, int verse) {
    }

    @Override
    public void onProgress(String name, int reciter, int chapter, int verse) {
    }
}
