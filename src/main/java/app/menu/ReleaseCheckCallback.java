/*
 * After the "versions released" clip, speaks the number 10 through playMinutes and hands off to
 * MiladiDatesCallback2.
 */
package app.menu;

class ReleaseCheckCallback implements AudioPlayer.PlaybackCallback {
    final ReleasedVersionCallback owner; ReleaseCheckCallback(ReleasedVersionCallback releasedVersionCallback) { this.owner = releasedVersionCallback; }


    @Override
    public void onFinished() {
        owner.owner.owner.screen.playMinutes(10, new MiladiDatesCallback2(this));
    }
}
