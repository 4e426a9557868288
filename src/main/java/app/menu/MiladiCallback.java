/*
 * Last step of the version-release announcement. It speaks the dates__miladi_2016 resource, then
 * runs the callback held by CheckVersionAction, reached four owner links up.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class MiladiCallback
    implements AudioPlayer.PlaybackCallback
{

    final MiladiDatesCallback3 owner;

    MiladiCallback(MiladiDatesCallback3 parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner.owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.dates__miladi_2016), owner.owner.owner.owner.callback);
    }
}
