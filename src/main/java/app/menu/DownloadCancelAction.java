package app.menu;

class DownloadCancelAction implements AudioPlayer.PlaybackCallback {
    final MosshafDownloadState owner;

    DownloadCancelAction(MosshafDownloadState obj) {
        owner = obj;
    }

    // Reset the selection flags and re-init the download state
    public void onFinished() {
        MosshafDownloadState obj = owner;
        obj.screen.busy = false;
        obj.screen.skipping = false;
        // Clears the flags raised by MosshafDownloadState.onDoubleTap, then init rereads and
        // re-announces the download state.
        owner.init();
    }
}
