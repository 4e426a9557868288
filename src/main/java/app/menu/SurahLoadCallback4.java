/*
 * Plays the bookmark's sura clip, named "suwar/surah_" plus the sura number (sura 2 gives
 * "suwar/surah_2"), then continues with SurahInfoCallback.
 */
package app.menu;

class SurahLoadCallback4 implements AudioPlayer.PlaybackCallback {
    final SuratoPromptCallback parent;

    SurahLoadCallback4(SuratoPromptCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        this.parent.owner.screen.audioPlayer.playNamed("suwar/surah_" + this.parent.owner.bookmark.sura, new SurahInfoCallback(this));
    }
}
