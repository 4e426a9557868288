package app.menu;

import org.ralvovia.noortaiba.R;

import app.config.Preferences;

/**
 * Announces the daily amount menu: it writes the title of the child chosen by the daily amount
 * preference to the log text, then plays the daily__amount clip.
 */
class DailyAmountHandler implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    DailyAmountHandler(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean init) {
        // The preference is used as a direct child index, so it must lie in 0..children.size()-1;
        // for example a stored 2 shows the third child's title.
        String item = node.children.get(Preferences.getInstance().getDailyAmount()).title;
        this.screen.setLogText(this.screen.getLocalizedString(R.string.daily__amount_info_) + " " + item);
        // On the first show the clip is followed by ShowDailyInfoAction, which receives the node
        // and the caller's callback; otherwise the callback follows the clip directly.
        if (init) {
            QuranPlayerScreen screen = this.screen;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.daily__amount), new ShowDailyInfoAction(this, node, callback));
            return;
        }
        QuranPlayerScreen screen2 = this.screen;
        screen2.audioPlayer.playNamed(screen2.getResourceName(R.string.daily__amount), callback);
    }
}
