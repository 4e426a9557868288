/*
 * First step of PlayAyahAction's position announcement. It speaks the resource given by id;
 * SurahLoader, SurahCallback, AlayaCallback and KeysReciterCallback then speak the sura, the aya
 * key, the aya number and the reciter key in turn.
 */
package app.menu;

class SubmenuLoader implements AudioPlayer.PlaybackCallback
{

    final PlayAyahAction owner;

    final AudioPlayer.PlaybackCallback callback;
    final int id;

    SubmenuLoader(PlayAyahAction playayahaction, int i, AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = playayahaction;
        id = i;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(id), new SurahLoader(this));
    }
}
