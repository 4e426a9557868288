/*
 * Runs once the deletion notice ends: clears the playing flag that DeleteRecordTask set, then
 * resumes the revision.
 */
package app.menu;

class RecordDeleteCallback implements AudioPlayer.PlaybackCallback {
    final DeleteRecordTask owner;
    RecordDeleteCallback(DeleteRecordTask deleteRecordTask) {
        this.owner = deleteRecordTask;
    }


    @Override
    public void onFinished() {
        owner.screen.playing = false;
        owner.screen.resumeRevision();
    }
}
