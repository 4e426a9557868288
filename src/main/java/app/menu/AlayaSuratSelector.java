/*
 * Second step of the change-fasila announcement. Once FasilaCallback's prompt ends, it speaks the
 * aya key and continues with AlayaSuratCallback, which speaks the daily aya number.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AlayaSuratSelector
    implements AudioPlayer.PlaybackCallback
{

    final FasilaCallback owner;

    AlayaSuratSelector(FasilaCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.owner.screen;
        player.audioPlayer.playNamed(player.getResourceName(R.string.keys__alaya_), new AlayaSuratCallback(this));
    }
}
