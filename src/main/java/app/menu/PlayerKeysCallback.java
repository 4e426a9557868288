/*
 * Final step of DelayedCallback's output. After the number is spoken, it speaks the seconds key
 * and then runs the callback that DelayedCallback was given.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerKeysCallback
    implements AudioPlayer.PlaybackCallback
{

    final DelayedCallback owner;

    PlayerKeysCallback(DelayedCallback parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__keys_second), owner.callback);
    }
}
