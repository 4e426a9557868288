/*
 * Chain step for PlayerListener2. When the preceding audio ends, it speaks a number of seconds,
 * then the seconds key through PlayerKeysCallback, and then the stored callback.
 */
package app.menu;

import java.util.concurrent.TimeUnit;

class DelayedCallback
    implements AudioPlayer.PlaybackCallback
{

    final PlayerListener2 owner;

    final int seconds;

    final AudioPlayer.PlaybackCallback callback;

    DelayedCallback(PlayerListener2 parent, int i, AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = parent;
        seconds = i;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        // The stored value is read as milliseconds and truncated to whole seconds: 5000 becomes 5,
        // and 999 becomes 0.
        owner.owner.playMinutes((int)TimeUnit.MILLISECONDS.toSeconds(seconds), new PlayerKeysCallback(this));
    }
}
