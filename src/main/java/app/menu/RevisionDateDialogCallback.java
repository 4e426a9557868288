/*
 * Runs between the date label and the closing step, passing the revision's date to playDateLabel
 * with RevisionDateCallback to run afterwards; reached only when that date is non-null.
 */
package app.menu;

/**
 * 修订日期对话框回调
 * 播放修订日期
 */
class RevisionDateDialogCallback implements AudioPlayer.PlaybackCallback {
    final RevisionCheckCallback owner;

    RevisionDateDialogCallback(RevisionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        RevisionDescriptionBuilder r = owner.owner.owner.owner;
        r.screen.playDateLabel(r.revision.revision_date,
            new RevisionDateCallback(this));
    }
}
