/*
 * Deferred menu opening. When the preceding audio finishes, it shows the chosen node's title as
 * the subtitle, then opens that node as a menu with the stored callback and the flag set to true.
 */
package app.menu;

class ApplySelectionCallback implements AudioPlayer.PlaybackCallback
{

    final PlaylistNode item;
    final AudioPlayer.PlaybackCallback callback;
    final QuranPlayerScreen owner;

    ApplySelectionCallback(QuranPlayerScreen screen, PlaylistNode playlistnode, AudioPlayer.PlaybackCallback playbackcallback)
    {
        owner = screen;
        item = playlistnode;
        callback = playbackcallback;
    }

    @Override
    public void onFinished()
    {
        owner.setSubtitleText(item.title);
        owner.openMenu(item, callback, true);
    }
}
