/*
 * Step for ShowNextHizbAction. When the preceding audio ends, it speaks the screen's stop key and
 * continues with StopDownloadCallback.
 */
package app.menu;

class ReadyCallback implements AudioPlayer.PlaybackCallback
{

    final ShowNextHizbAction owner;

    ReadyCallback(ShowNextHizbAction parent)
    {
        owner = parent;
    }

    @Override
    public void onFinished()
    {
        QuranPlayerScreen host = owner.screen.host;
        host.audioPlayer.playNamed(host.stopKey, new StopDownloadCallback(this));
    }
}
