package app.menu;

/**
 * After the "select start" prompt of hifd by aya, the prompt is no longer playing.
 */
class ResetPageCallback implements AudioPlayer.PlaybackCallback {

    final HifdSelectState owner;

    ResetPageCallback(HifdSelectState owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
    }
}
