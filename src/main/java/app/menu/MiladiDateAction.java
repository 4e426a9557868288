/*
 * Looks up the dates__miladi_8 resource id by name at runtime, plays it, then continues with
 * MiladiDateSelectAction.
 */
package app.menu;

class MiladiDateAction implements AudioPlayer.PlaybackCallback {
    final ReleasedVersionsAction owner;

    MiladiDateAction(ReleasedVersionsAction obj) {
        owner = obj;
    }

    public void onFinished() {
        QuranPlayerScreen obj = owner.owner.owner.owner.screen;
        obj.audioPlayer.playNamed(obj.getResourceName(obj.stringResourceId("dates__miladi_8")), new MiladiDateSelectAction(MiladiDateAction.this));
    }
}
