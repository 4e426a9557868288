package app.menu;

import app.config.Preferences;
import org.ralvovia.noortaiba.R;

/**
 * Recitation player announcer. In hifd mode it speaks the hifd summary of the continue menu;
 * otherwise the position: sura, aya, reciter and page (SubmenuLoader's chain).
 */
class PlayAyahAction implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;
    final PlaylistNode continueMenu;

    PlayAyahAction(QuranPlayerScreen screen, PlaylistNode continueMenu) {
        this.screen = screen;
        this.continueMenu = continueMenu;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        if (screen.recitePlayMode == 1) {
            screen.openMenu(continueMenu, callback, true);
            return;
        }
        screen.setSubtitleText(screen.getLocalizedString(R.string.keys__surato_) + " " + screen.suraNames[Preferences.getInstance().getCurrentSura() - 1]
                + ", " + screen.getLocalizedString(R.string.keys__alaya_) + " " + Preferences.getInstance().getCurrentAya());
        new SubmenuLoader(this, R.string.keys__surato_, callback).onFinished();
    }
}
