/*
 * Step in the announcement chain begun by SubmenuLoader. After the sura name and the aya key are
 * spoken, it speaks the current aya number from Preferences through playMinutes, then hands on to
 * KeysReciterCallback.
 */
package app.menu;

import app.config.Preferences;

class AlayaCallback
    implements AudioPlayer.PlaybackCallback
{

    final SurahCallback owner;

    AlayaCallback(SurahCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen player = owner.owner.owner.owner.screen;
        player.playMinutes(Preferences.getInstance()
            .getCurrentAya(), new KeysReciterCallback(this));
    }

}
