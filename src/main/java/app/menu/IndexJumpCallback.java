/*
 * Last step of the jump announcement: speaks the range's suras[1] through playMinutes, then runs
 * the range's own callback.
 */
package app.menu;

class IndexJumpCallback implements AudioPlayer.PlaybackCallback {
    final AyaJumpCallback owner; IndexJumpCallback(AyaJumpCallback ayaJumpCallback) { this.owner = ayaJumpCallback; }


    @Override
    public void onFinished() {
        owner.owner.owner.suraRange.owner.screen.playMinutes(owner.owner.owner.suraRange.suras[1]
                , owner.owner.owner.suraRange.callback);
    }
}
