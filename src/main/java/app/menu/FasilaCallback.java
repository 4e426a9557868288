/*
 * First step of the change-fasila announcement. It speaks the current-fasila prompt;
 * AlayaSuratSelector, AlayaSuratCallback and SuratCallback then speak the aya key, the daily aya
 * number and the from-surat key in turn.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class FasilaCallback
    implements AudioPlayer.PlaybackCallback
{

    final ChangeFasilaAction owner;
    final AudioPlayer.PlaybackCallback callback;

    FasilaCallback(ChangeFasilaAction parent, AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = parent;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.daily__change_fasila_current_), new AlayaSuratSelector(this));
    }
}
