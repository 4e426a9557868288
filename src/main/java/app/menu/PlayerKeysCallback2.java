package app.menu;

import org.ralvovia.noortaiba.R;

class PlayerKeysCallback2
    implements AudioPlayer.PlaybackCallback
{

    final DelayedCallbackAction owner;

    PlayerKeysCallback2(DelayedCallbackAction parent)
    {
        owner = parent;
    }

    /**
     * After the preceding prompt, plays the second keys prompt, then runs the owner's callback.
     */
    @Override
    public void onFinished()
    {
        QuranPlayerScreen screen = owner.owner.owner;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__keys_second), owner.callback);
    }
}
