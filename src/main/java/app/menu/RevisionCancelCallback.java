/*
 * After the deletion clip ends, it returns to the revision flow through the screen's
 * resumeRevision.
 */
package app.menu;

class RevisionCancelCallback implements AudioPlayer.PlaybackCallback {
    final RevisionRecordMenu owner;

    RevisionCancelCallback(RevisionRecordMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        owner.screen.resumeRevision();
    }
}
