/*
 * Plays the start surah's name from the audio named suwar/surah_N, where N is the stored hifd
 * start sura (e.g. 2 gives suwar/surah_2), then continues with AyaContinueCallback.
 */
package app.menu;

import app.config.Preferences;

/**
 * 起始章节名称回调
 * 播放起始章节名称音频
 */
class SurahLoadCallback6 implements AudioPlayer.PlaybackCallback {
    final SurahCallback2 owner;

    SurahLoadCallback6(SurahCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.owner.owner.owner.screen.audioPlayer.playNamed(
            "suwar/surah_" + Preferences.getInstance().getHifdStartSura(),
            new AyaContinueCallback(this));
    }
}
