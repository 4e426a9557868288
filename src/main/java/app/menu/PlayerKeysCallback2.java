/*
 * Performs the same step as PlayerKeysCallback: once the preceding audio ends, it speaks the
 * seconds key, then runs DelayedCallback's stored callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerKeysCallback2
    implements AudioPlayer.PlaybackCallback
{

    final DelayedCallback owner;

    PlayerKeysCallback2(DelayedCallback parent)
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
