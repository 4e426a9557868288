/*
 * Speaks the current sura's name from a path built from its number, without going through
 * getResourceName: sura 2 plays suwar/surah_2. It then continues with SurahCallback.
 */
package app.menu;

import app.config.Preferences;

class SurahLoader implements AudioPlayer.PlaybackCallback
{

    final SubmenuLoader owner;

    SurahLoader(SubmenuLoader parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.screen;
        final int currentSura = Preferences.getInstance().getCurrentSura();
        screen.audioPlayer
            .playNamed((new StringBuilder()).append("suwar/surah_")
            .append(currentSura).toString(), new SurahCallback(this));
    }
}
