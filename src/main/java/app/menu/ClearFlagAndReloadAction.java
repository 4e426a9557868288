package app.menu;

class ClearFlagAndReloadAction implements AudioPlayer.PlaybackCallback {
    final DownloadStartAction owner;

    ClearFlagAndReloadAction(DownloadStartAction obj) {
        owner = obj;
    }

    // The Hafs mosshaf has been announced: clear the playing flag and go back
    public void onFinished() {
        // The static flag is cleared first, so goBack already runs with playback marked as
        // stopped.
        QuranPlayerScreen.playing = false;
        owner.owner.screen.goBack();
    }
}
