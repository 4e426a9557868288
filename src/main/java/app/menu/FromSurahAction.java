package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Middle step of the chain started by IndexAction: after the spoken position it plays
 * index__from_surat_, then SurahPlayAction plays the sura clip.
 */
class FromSurahAction implements AudioPlayer.PlaybackCallback {
    final IndexAction owner;

    FromSurahAction(IndexAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__from_surat_), new SurahPlayAction(this));
    }
}
