package app.menu;

import app.config.Preferences;

class AlayaSuratCallback
    implements AudioPlayer.PlaybackCallback
{

    final AlayaSuratSelector owner;

    AlayaSuratCallback(AlayaSuratSelector parent)
    {
        owner = parent;
    }

    /**
     * Speaks the daily (fasila) aya number, then the from-surat key through SuratCallback.
     */
    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner.screen;
        screen.playMinutes(Preferences.getInstance()
            .getDailyAya(), new SuratCallback(this));
    }
}
