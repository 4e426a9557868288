/*
 * Speaks the second element of HizbSelector's ranges through playMinutes, then runs HizbSelector's
 * callback; the array must have at least two entries.
 */
package app.menu;

class HizbCallback
    implements AudioPlayer.PlaybackCallback
{

    final HizbSelector owner;

    HizbCallback(HizbSelector parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        HizbSelector hizbselector = owner;
        hizbselector.owner.screen.playMinutes(hizbselector.ranges[1], hizbselector.callback);
    }
}
