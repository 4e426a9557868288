/*
 * Speaks the number 25 through playMinutes after the release prompt, then continues with
 * MiladiDatesCallback3.
 */
package app.menu;

class ReleasedCallback implements AudioPlayer.PlaybackCallback
{

    final ReleasedSelector owner;

    ReleasedCallback(ReleasedSelector parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        owner.owner.owner.screen.playMinutes(25, new MiladiDatesCallback3(this));
    }
}
