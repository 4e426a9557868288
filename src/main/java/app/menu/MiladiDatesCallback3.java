/*
 * Speaks the dates__miladi_7 resource, looked up by name through stringResourceId rather than an R
 * constant, and continues with MiladiCallback.
 */
package app.menu;

class MiladiDatesCallback3
    implements AudioPlayer.PlaybackCallback
{

    final ReleasedCallback owner;

    MiladiDatesCallback3(ReleasedCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(screen.stringResourceId("dates__miladi_7")), new MiladiCallback(this));
    }
}
