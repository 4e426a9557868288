/*
 * Plays the screen's stop key on the audio queue rather than audioPlayer, then hands completion to
 * ShowNextDialogAction's callback.
 */
package app.menu;

class ReciterCallback22
    implements AudioPlayer.PlaybackCallback
{

    final ShowNextDialogAction owner;

    ReciterCallback22(ShowNextDialogAction parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        ShowNextDialogAction o = owner;
        QuranPlayerScreen host = o.host.host;
        host.audioQueue.playNamed(host.stopKey, o.callback);
    }
}
