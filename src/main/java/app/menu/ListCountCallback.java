/*
 * Picks the word that follows a spoken count and then runs the original callback kept in
 * RecordingListCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class ListCountCallback implements AudioPlayer.PlaybackCallback {
    final ListContentCallback owner; ListCountCallback(ListContentCallback listContentCallback) { this.owner = listContentCallback; }


    @Override
    public void onFinished() {
        // Counts of 3 to 10 get the 3–10 form; for example, 11 children get the 11-plus form.
        // Counts 1 and 2 never reach this method.
        if (owner.owner.node.getCurrent().children.size() <= 10) {
            owner.owner.owner.screen.audioPlayer.playNamed(owner.owner.owner.screen.getResourceName(R.string.keys__list_contain_3_10)
                    , owner.owner.callback);
        } else {
            owner.owner.owner.screen.audioPlayer.playNamed(owner.owner.owner.screen.getResourceName(R.string.keys__list_contain_11_plus)
                    , owner.owner.callback);
        }
    }
}
