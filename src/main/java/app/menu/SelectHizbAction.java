package app.menu;

import app.cache.QuranRepository;
import org.ralvovia.noortaiba.R;

/**
 * Hizb list announcer: positions the list at the hizb of the selected sura and aya. The detailed
 * form also speaks the selected hizb.
 */
class SelectHizbAction implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    SelectHizbAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean has_options) {
        // juzInfo[1] is the 1-based hizb number.
        int[] juzInfo = QuranRepository.getInstance().getJuzInfo(screen.selectedSura, screen.selectedAya);
        node.setIndex(juzInfo[1] - 1);
        if (has_options) {
            screen.setLogText(screen.getLocalizedString(R.string.index__selected_hizb_) + " " + juzInfo[1]);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_hizb), new HizbSelector(this, juzInfo, callback));
            return;
        }
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_hizb), new NullableCallback(this, callback));
    }
}
