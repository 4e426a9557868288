package app.menu;

import app.config.Preferences;

/**
 * After "daily amount", speaks the chosen amount, then the callback.
 */
class ShowDailyInfoAction implements AudioPlayer.PlaybackCallback {

    final DailyAmountHandler owner;
    final PlaylistNode node;
    final AudioPlayer.PlaybackCallback callback;

    ShowDailyInfoAction(DailyAmountHandler owner, PlaylistNode node, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.node = node;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(node.children.get(Preferences.getInstance().getDailyAmount()).text, callback);
    }
}
