/*
 * Closing step after the revision date is spoken: resets playing, busy and skipping as the no-date
 * branch of RevisionCheckCallback does, then runs HifdDateDialogCallback's next, if set.
 */
package app.menu;

/**
 * 修订日期播放回调
 * 日期播报完成后重置状态并继续
 */
class RevisionDateCallback implements AudioPlayer.PlaybackCallback {
    final RevisionDateDialogCallback owner;

    RevisionDateCallback(RevisionDateDialogCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        HifdDateDialogCallback h = owner.owner.owner.owner;
        QuranPlayerScreen s = h.owner.screen;
        s.busy = false;
        s.skipping = false;
        if (h.next != null) {
            h.next.onFinished();
        }
    }
}
