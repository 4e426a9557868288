/*
 * Second step of the update-setting announcement: after UpdateMenuHandler plays the menu name,
 * this plays the on or off label chosen there and passes the caller's callback to playNamed.
 */
package app.menu;

/**
 * AudioPlayer callback that plays the title resource, then continues with the given callback.
 */
class TitledUpdateAction implements AudioPlayer.PlaybackCallback {
    final UpdateMenuHandler owner;
    /**
     * String resource id chosen by UpdateMenuHandler, either the on or the off label.
     */
    final int titleRes;
    final AudioPlayer.PlaybackCallback callback;

    TitledUpdateAction(UpdateMenuHandler owner,
                       int titleRes,
                       AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.titleRes = titleRes;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(
                owner.screen.getResourceName(titleRes),
                callback);
    }
}
