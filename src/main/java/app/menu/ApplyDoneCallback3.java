/*
 * Ends the applied confirmation for SaveFileState's onLeft choice. It clears the shared playing
 * flag, allows image changes again and reports a touch end to the current gesture listener.
 */
package app.menu;

class ApplyDoneCallback3 implements AudioPlayer.PlaybackCallback
{

    final SaveFileState owner;

    ApplyDoneCallback3(SaveFileState parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen.playing = false;
        owner.screen.skipImageChange = false;
        owner.screen.gestureHandler.getListener().onTouchEnd();
    }
}
