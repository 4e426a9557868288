/*
 * Decides the end of the revision description: with a revision date it speaks the date label and
 * RevisionDateDialogCallback continues; without one it clears playing, busy and skipping and calls
 * the chain's next callback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * 修订检查回调
 * 检查是否需要显示修订日期
 */
class RevisionCheckCallback implements AudioPlayer.PlaybackCallback {
    final HifdDateCallback owner;

    RevisionCheckCallback(HifdDateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        HifdDateDialogCallback h = owner.owner;
        RevisionDescriptionBuilder r = h.owner;
        if (r.revision.revision_date != null) {
            QuranPlayerScreen s = r.screen;
            s.audioPlayer.playNamed(
                s.getResourceName(R.string.revision__revision_date_),
                new RevisionDateDialogCallback(this));
        } else {
            QuranPlayerScreen.playing = false;
            QuranPlayerScreen s = r.screen;
            s.busy = false;
            s.skipping = false;
            // next may be null, in which case the chain simply stops here.
            if (h.next != null) {
                h.next.onFinished();
            }
        }
    }
}
