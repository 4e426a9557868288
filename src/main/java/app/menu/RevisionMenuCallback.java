package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Revision menu announcer; the detailed form also tells whether the revision list is empty or how
 * many it holds.
 */
class RevisionMenuCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    RevisionMenuCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean showList) {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.revision__menu),
                new RecordingListCallback(this, showList, node, callback));
    }
}
