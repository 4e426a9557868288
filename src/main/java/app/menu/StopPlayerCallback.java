/*
 * When the preceding audio ends, calls resume on the shared AudioManagerHelper instance on behalf
 * of PlayerListener2.
 */
package app.menu;

import app.audio.AudioManagerHelper;

class StopPlayerCallback implements AudioPlayer.PlaybackCallback
{

    final PlayerListener2 owner;

    StopPlayerCallback(PlayerListener2 parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        AudioManagerHelper.getInstance().resume();
    }
}
