/*
 * After AlayaCallback3's playMinutes step, plays index__from_surat_ and moves on to
 * SurahLoadCallback6, reaching the screen through three owner links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SurahCallback2 implements AudioPlayer.PlaybackCallback {
    final AlayaCallback3 owner;

    SurahCallback2(AlayaCallback3 callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen holder = this.owner.owner.owner.screen;
        holder.audioPlayer.playNamed(holder.getResourceName(R.string.index__from_surat_), new SurahLoadCallback6(this));
    }
}
