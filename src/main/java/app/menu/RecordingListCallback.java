/*
 * Decides what follows the current clip. With showList it describes the current entry's list: an
 * empty list gets the quiet "list empty" clip, and otherwise "list contains" plays and
 * ListContentCallback speaks the count before finally running callback. Without showList it only
 * runs callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecordingListCallback implements AudioPlayer.PlaybackCallback { final RevisionMenuCallback owner; final boolean showList;
    final PlaylistNode node; final AudioPlayer.PlaybackCallback callback; RecordingListCallback(RevisionMenuCallback revisionMenuCallback,
                               boolean showList, PlaylistNode node, AudioPlayer.PlaybackCallback playbackCallback) {
        this.owner = revisionMenuCallback;
        this.showList = showList;
        this.node = node;
        this.callback = playbackCallback;
    }


    @Override
    public void onFinished() {
        if (showList) {
            // On the empty-list path callback is never run, so the chain ends with the quiet clip.
            if (node.getCurrent().children.size() == 0)
                owner.screen.audioPlayer.playNamedQuiet(owner.screen.getResourceName(R.string.keys__list_empty));
            else
                owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.keys__list_contain_),
                        new ListContentCallback(this));
        } else if (callback != null) {
            callback.onFinished();
        }
    }
}
