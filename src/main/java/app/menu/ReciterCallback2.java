/*
 * Second step of the reciter dialog chain. After the by-reciter key, it plays the screen's
 * download-reciter subtitle on the audio queue, then runs ShowNextDialogAction's callback.
 */
package app.menu;

class ReciterCallback2
    implements AudioPlayer.PlaybackCallback
{

    final ReciterSelector owner;

    ReciterCallback2(ReciterSelector parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        ShowNextDialogAction o = owner.owner;
        QuranPlayerScreen host = o.host.host;
        host.audioQueue.playNamed(host.downloadReciterSubtitle, o.callback);
    }
}
