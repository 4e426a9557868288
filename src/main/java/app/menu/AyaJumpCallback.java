/*
 * Continues a spoken chain about a revision range once the previous clip ends. It compares the
 * range's suras[0] with the revision's sura_start and suras[1] with its aya_start. It then
 * announces a sura jump or an aya jump, or, when both match, hands control straight to the range's
 * own callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AyaJumpCallback implements AudioPlayer.PlaybackCallback {
    final AyaNavigateCallback owner; AyaJumpCallback(AyaNavigateCallback ayaNavigateCallback) { this.owner = ayaNavigateCallback; }


    @Override
    public void onFinished() {
        // The sura check comes first, so when the sura differs the aya jump is not checked here,
        // even if the aya differs too.
        if (owner.owner.suraRange.suras[0] != owner.owner.suraRange.owner.revision.sura_start) {
            owner.owner.suraRange.owner.screen.audioPlayer.playNamed(owner.owner.suraRange.owner.screen.getResourceName(R.string.index__to_surat_)
                    , new SurahLoadCallback(this));
        } else if (owner.owner.suraRange.suras[1] != owner.owner.suraRange.owner.revision.aya_start) {
            owner.owner.suraRange.owner.screen.audioPlayer.playNamed(owner.owner.suraRange.owner.screen.getResourceName(R.string.index__to_aya_)
                    , new IndexJumpCallback(this));
        } else {
            // Both values equal the revision's start, so nothing more is spoken before the range's
            // callback runs.
            owner.owner.suraRange.callback.onFinished();
        }
    }
}
