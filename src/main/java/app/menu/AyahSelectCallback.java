package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Announces the aya list, positioned at the selected aya. Flag true also speaks the selected aya;
 * false says it is a number list.
 */
class AyahSelectCallback implements PlaylistNode.MenuCallback {

    final QuranPlayerScreen screen;

    AyahSelectCallback(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void show(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean flag) {
        node.setIndex(screen.selectedAya - 1);
        if (flag) {
            screen.setLogText(screen.getLocalizedString(R.string.index__selected_ayah_) + " " + screen.selectedAya);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_ayah), new SelectedAyahAction(this, screen.selectedAya, callback));
        } else {
            screen.setLogText(screen.getLocalizedString(R.string.global__is_number_list));
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__select_ayah), new NumberListAction(this, callback));
        }
    }
}
