/*
 * Forwards completion to the stored callback when there is one; when the callback is null,
 * finishing playback does nothing, so callers may pass null.
 */
package app.menu;

class NullableCallback
    implements AudioPlayer.PlaybackCallback
{

    final SelectHizbAction owner;
    final AudioPlayer.PlaybackCallback callback;

    NullableCallback(SelectHizbAction parent, AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = parent;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        if(callback != null)
            callback.onFinished();
    }
}
