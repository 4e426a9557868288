/*
 * Speaks and shows the daily notification setting. It picks an amount text from the stored daily
 * amount, then builds a log line from the daily aya, the sura name and that text. Finally it
 * starts the spoken chain through AlayaPlayCallback.
 */
package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

class DailyNotifyDialog implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;

    DailyNotifyDialog(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean withUI) {
        int val = Preferences.getInstance().getDailyAmount();
        // amount_2 is the default; only 0 and 1 have their own texts, so 2, 5 or a negative value
        // all use amount_2.
        int staticId = R.string.daily__amount_2;
        if (val == 0)
            staticId = R.string.daily__amount_0;
        else if (val == 1)
            staticId = R.string.daily__amount_1;
        // Sura numbers are one-based here, so sura 1 reads suraNames[0]; the stored sura must lie
        // between 1 and suraNames.length.
        screen.setLogText(screen.getLocalizedString(R.string.keys__alaya_) + " " + Preferences.getInstance().getDailyAya() + ", "
                + screen.getLocalizedString(R.string.index__from_surat_) + " " + screen.suraNames[Preferences.getInstance().getDailySura() - 1] + " "
                + screen.getLocalizedString(R.string.daily__notify_info_) + " "
                + screen.getLocalizedString(staticId));
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.daily__play_info_), new AlayaPlayCallback(this, staticId, callback));
    }
}
