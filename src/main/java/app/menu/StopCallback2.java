/*
 * When the preceding audio ends, starts the screen's overlay playback for PlayerListener2.
 */
package app.menu;

class StopCallback2 implements AudioPlayer.PlaybackCallback
{

    final PlayerListener2 owner;

    StopCallback2(PlayerListener2 parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished() {
        owner.owner.overlay.play();
    }
}
