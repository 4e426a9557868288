/*
 * Exit step. After the preceding audio ends, it finishes the activity and then terminates the
 * whole process with status 0.
 */
package app.menu;

class ExitCallback implements AudioPlayer.PlaybackCallback
{

    final QuranPlayerScreen owner;

    ExitCallback(QuranPlayerScreen screen)
    {
        owner = screen;
    }

    @Override
    public void onFinished()
    {
        owner.activity.finish();
        System.exit(0);
    }
}
