/*
 * Either announces the hifd date or closes out the revision description. When enabled is true, it
 * plays revision__hifd_date_ and hands off to HifdDateCallback. Otherwise it clears the playing,
 * busy and skipping flags and runs next.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class HifdDateDialogCallback implements AudioPlayer.PlaybackCallback {
    final RevisionDescriptionBuilder owner;
    final boolean enabled;
    final AudioPlayer.PlaybackCallback next;

    HifdDateDialogCallback(RevisionDescriptionBuilder builder, boolean flag, AudioPlayer.PlaybackCallback callback) {
        this.owner = builder;
        this.enabled = flag;
        this.next = callback;
    }

    @Override
    public void onFinished() {
        // The early return keeps the flag clearing and the call to next on the disabled path only;
        // the enabled path continues through HifdDateCallback instead.
        if (this.enabled) {
            this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.revision__hifd_date_), new HifdDateCallback(this));
            return;
        }
        // The flags are cleared before next runs, so that callback already sees them reset.
        QuranPlayerScreen.playing = false;
        this.owner.screen.busy = false;
        this.owner.screen.skipping = false;
        if (this.next != null) {
            this.next.onFinished();
        }
    }
}
