package app.menu;

/**
 * Daily info, after the daily surah's name: speaks the daily amount, then the callback.
 */
class NotifyInfoCallback implements AudioPlayer.PlaybackCallback {

    final SurahSelectLoadAction owner;

    NotifyInfoCallback(SurahSelectLoadAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        AlayaPlayCallback info = owner.owner.owner.owner;
        info.owner.screen.audioPlayer.playNamed(info.owner.screen.getResourceName(info.amountRes), info.callback);
    }
}
