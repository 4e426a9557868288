/*
 * Follows the mosshaf name clip with the status clip chosen by MosshafDownloadListener, played
 * quietly and only when showMessage is set; otherwise the chain ends here.
 */
package app.menu;

class MosshafStateCallback implements AudioPlayer.PlaybackCallback {
    final MosshafDownloadListener owner;
    final boolean showMessage;
    final int messageRes;
    MosshafStateCallback(MosshafDownloadListener mosshafDownloadListener, boolean showMessage, int messageRes) {
        this.owner = mosshafDownloadListener;
        this.showMessage = showMessage;
        this.messageRes = messageRes;
    }


    @Override
    public void onFinished() {
        if (showMessage)
            owner.screen.audioPlayer.playNamedQuiet(owner.screen.getResourceName(messageRes));
    }
}
