package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks a revision's range: "from surah" and the start surah, then AlayaKeysCallback2's chain
 * (start aya, and the end surah or aya where they differ), then the callback.
 */
class SurahRangeCallback implements AudioPlayer.PlaybackCallback {

    final RevisionDescriptionBuilder owner;
    /**
     * End position: suras[0] the surah, suras[1] the aya.
     */
    final int[] suras;
    final AudioPlayer.PlaybackCallback callback;

    SurahRangeCallback(RevisionDescriptionBuilder owner, int[] suras, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.suras = suras;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__from_surat_),
                () -> screen.audioPlayer.playNamed("suwar/surah_" + owner.revision.sura_start, new AlayaKeysCallback2(this)));
    }
}
