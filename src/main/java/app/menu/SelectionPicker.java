/*
 * Menu callback that speaks the node's own index through playMinutes and then runs the given
 * callback.
 */
package app.menu;

class SelectionPicker implements PlaylistNode.MenuCallback
{

    final QuranPlayerScreen owner;

    SelectionPicker(QuranPlayerScreen screen)
    {
        owner = screen;
    }

    @Override
    public void show(PlaylistNode playlistnode, AudioPlayer.PlaybackCallback playbackcallback, boolean flag)
    {
        owner.playMinutes(playlistnode.index, playbackcallback);
    }
}
