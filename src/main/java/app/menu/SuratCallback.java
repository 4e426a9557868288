/*
 * Step of the change-fasila announcement that follows the daily aya number. It speaks the
 * from-surat key and hands on to SurahLoadCallback3.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SuratCallback implements AudioPlayer.PlaybackCallback
{

    final AlayaSuratCallback owner;

    SuratCallback(AlayaSuratCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.owner.owner.owner.screen;
        player.audioPlayer.playNamed(player.getResourceName(R.string.index__from_surat_), new SurahLoadCallback3(this));
    }
}
