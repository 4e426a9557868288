/*
 * After the previous clip ends, speaks the revision's aya_start through playMinutes and then lets
 * AyaJumpCallback decide what is said next.
 */
package app.menu;

class AyaNavigateCallback implements AudioPlayer.PlaybackCallback {
    final AlayaKeysCallback2 owner; AyaNavigateCallback(AlayaKeysCallback2 alayaKeysCallback2) { this.owner = alayaKeysCallback2; }


    @Override
    public void onFinished() {
        // The builder is reached through owner.suraRange.owner and supplies both the screen and
        // the revision.
        RevisionDescriptionBuilder builder = owner.suraRange.owner;
        builder.screen.playMinutes(builder.revision.aya_start, new AyaJumpCallback(this));
    }
}
