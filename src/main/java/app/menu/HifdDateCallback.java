/*
 * After the revision__hifd_date_ clip, speaks the revision's hifd_date through playDateLabel and
 * continues with RevisionCheckCallback.
 */
package app.menu;

class HifdDateCallback implements AudioPlayer.PlaybackCallback {
    final HifdDateDialogCallback owner;

    HifdDateCallback(HifdDateDialogCallback callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        this.owner.owner.screen.playDateLabel(this.owner.owner.revision.hifd_date, new RevisionCheckCallback(this));
    }
}
