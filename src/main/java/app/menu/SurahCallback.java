/*
 * Speaks the aya key after the sura name and continues with AlayaCallback, which reads out the
 * current aya number.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class SurahCallback
    implements AudioPlayer.PlaybackCallback
{

    final SurahLoader owner;

    SurahCallback(SurahLoader parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.keys__alaya_), new AlayaCallback(this));
    }
}
