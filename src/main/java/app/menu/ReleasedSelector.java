/*
 * Begins CheckVersionAction's release announcement. It speaks the versions-released prompt;
 * ReleasedCallback, MiladiDatesCallback3 and MiladiCallback follow before CheckVersionAction's own
 * callback runs.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ReleasedSelector
    implements AudioPlayer.PlaybackCallback
{

    final CheckVersionAction owner;

    ReleasedSelector(CheckVersionAction parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__versions_released_), new ReleasedCallback(this));
    }
}
