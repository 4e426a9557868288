/*
 * Final step of the percent announcement: it plays for pendingRepeat * percent / 100 milliseconds
 * with no follow-up. For example, 60000 at 25 percent gives 15000.
 */
package app.menu;

class PercentCallback implements AudioPlayer.PlaybackCallback {
    final PlayerPercentCallback owner;

    PercentCallback(PlayerPercentCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        PlayerPercentDialog dialog = owner.owner;
        dialog.listener.owner.playForMillis(
                dialog.listener.pendingRepeat * dialog.percent / 100,
                null
        );
    }
}
