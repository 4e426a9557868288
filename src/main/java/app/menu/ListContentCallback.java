/*
 * After "list contains" is spoken, says how many children the current entry has. One and two
 * children have their own clips. Larger counts speak the number through playMinutes, and
 * ListCountCallback then adds the matching word. For example, seven children are spoken as 7
 * followed by the 3–10 form. The empty case is handled earlier by RecordingListCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ListContentCallback implements AudioPlayer.PlaybackCallback {
    final RecordingListCallback owner; ListContentCallback(RecordingListCallback callback) { this.owner = callback; }


    @Override
    public void onFinished() {
        if (owner.node.getCurrent().children.size() == 1)
            owner.owner.screen.audioPlayer.playNamed(owner.owner.screen.getResourceName(R.string.keys__list_contain_1)
                    , owner.callback);
        else if (owner.node.getCurrent().children.size() == 2)
            owner.owner.screen.audioPlayer.playNamed(owner.owner.screen.getResourceName(R.string.keys__list_contain_2)
                    , owner.callback);
        else
            owner.owner.screen.playMinutes(owner.node.getCurrent().children.size(), new ListCountCallback(this));
    }
}
