package app.menu;

/**
 * Once "news" has been spoken, plays the parent node's audio.
 */
class NewsCallback2 implements AudioPlayer.PlaybackCallback {
    final VersionsCallbacks owner;

    NewsCallback2(VersionsCallbacks owner) {
        this.owner = owner;
    }

    /**
     * Called with no callback, so nothing follows the parent's audio.
     */
    @Override
    public void onFinished() {
        VersionsCallbacks versions = owner;
        versions.owner.audioPlayer.playNamedQuiet(versions.getNode().getParent().text);
    }
}
