package app.menu;

class StopCallback2 implements AudioPlayer.PlaybackCallback
{

    final MushafScreenBase owner;

    StopCallback2(MushafScreenBase parent)
    {
        owner = parent;
    }

    /**
     * When the prompt ends, starts the host screen's overlay.
     */
    @Override
    public void onFinished() {
        owner.owner.overlay.start();
    }
}
