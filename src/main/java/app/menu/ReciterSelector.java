/*
 * Starts the reciter dialog chain. It queues the by-reciter key under its literal name on the
 * audio queue and continues with ReciterCallback2.
 */
package app.menu;

class ReciterSelector
    implements AudioPlayer.PlaybackCallback
{

    final ShowNextDialogAction owner;

    ReciterSelector(ShowNextDialogAction parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        owner.host.host.audioQueue.playNamed("keys__by_reciter_", new ReciterCallback2(this));
    }
}
