/*
 * Passes the second entry of the suraRange's suras array to playMinutes, then continues with that
 * range's own callback.
 */
package app.menu;

class SettingsPickCallback implements AudioPlayer.PlaybackCallback {
    final AlayaKeysCallback owner;

    SettingsPickCallback(AlayaKeysCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        SurahRangeCallback surah = this.owner.parent.parent.owner.owner.suraRange;
        surah.owner.screen.playMinutes(surah.suras[1], surah.callback);
    }
}
