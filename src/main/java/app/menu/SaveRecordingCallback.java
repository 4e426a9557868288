/*
 * When the clip ends, navigates the screen reached through owner.owner.mushaf.owner back to the
 * mushaf's root node, with no follow-up callback.
 */
package app.menu;

class SaveRecordingCallback implements AudioPlayer.PlaybackCallback {
    final TotalDurationCallback owner; SaveRecordingCallback(TotalDurationCallback totalDurationCallback) { this.owner = totalDurationCallback; }


    @Override
    public void onFinished() {
        owner.owner.mushaf.owner.navigateWithCallback(owner.owner.mushaf.rootNode, null);
    }
}
