/*
 * After the save clip ends, it clears the playing flag set by the save gesture and resumes the
 * revision flow.
 */
package app.menu;

class RevisionSaveCallback implements AudioPlayer.PlaybackCallback {
    final RevisionRecordMenu owner;

    RevisionSaveCallback(RevisionRecordMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        owner.screen.resumeRevision();
    }
}
