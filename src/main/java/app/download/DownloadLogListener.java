/*
 * Logs each per-aya callback under the TiAPI tag, then forwards it to the listener held by the
 * DownloadRangeTask that created the DownloadStarter. This is how a range started with
 * startRangeDownload reports back to its caller.
 */
package app.download;

import android.util.Log;

/**
 * Logs per-aya progress before forwarding to the user listener.
 */
class DownloadLogListener implements DownloadManager.DownloadListener {
    final DownloadStarter parent;

    DownloadLogListener(DownloadStarter parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(String name, int reciter, int chapter, int verse) {
        Log.d("TiAPI", "success reciter=" + reciter + ": From=" + chapter + " > " + verse);
        // parent.parent goes from the DownloadStarter to its DownloadRangeTask. The file name is
        // replaced by null here and in the other two callbacks, so the user listener only gets
        // reciter, chapter and verse.
        this.parent.parent.listener.onSuccess(null, reciter, chapter, verse);
    }

    @Override
    public void onError(String name, int reciter, int chapter, int verse) {
        Log.d("TiAPI", "error reciter=" + reciter + ": From=" + chapter + " > " + verse);
        this.parent.parent.listener.onError(null, reciter, chapter, verse);
    }

    @Override
    public void onProgress(String name, int reciter, int chapter, int verse) {
        Log.d("TiAPI", "downloading reciter=" + reciter + ": From=" + chapter + " > " + verse);
        this.parent.parent.listener.onProgress(null, reciter, chapter, verse);
    }
}
