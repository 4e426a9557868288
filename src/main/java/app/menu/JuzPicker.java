/*
 * Menu callback that moves the juz menu to the juz holding the screen's selected sura and aya,
 * then announces the select-juz prompt; with options it also logs the juz number and adds a
 * confirmation step.
 */
package app.menu;

import app.cache.QuranRepository;

import org.ralvovia.noortaiba.R;

class JuzPicker implements PlaylistNode.MenuCallback {
    final QuranPlayerScreen screen;
    JuzPicker(QuranPlayerScreen ss) {
        this.screen = ss;
    }

    
    public void show(PlaylistNode selected, AudioPlayer.PlaybackCallback callback, boolean has_options) {
        int[] juzInfo = QuranRepository.getInstance().getJuzInfo(this.screen.selectedSura, this.screen.selectedAya);
        // juzInfo[0] is 1-based while the node index is 0-based, so juz 3 gives index 2.
        selected.setIndex(juzInfo[0] - 1);
        if (has_options) {
            this.screen.setLogText(new StringBuilder(String.valueOf(this.screen.getLocalizedString(R.string.index__selected_juz_))).append(" ").append(juzInfo[0]).toString());
            AudioPlayer audioPlayer = this.screen.audioPlayer;
            audioPlayer.playNamed(this.screen.getResourceName(R.string.index__select_juz), new JuzSelectAction(JuzPicker.this, juzInfo, callback));
            return;
        }
        // Without options, the caller's callback runs right after the prompt.
        this.screen.audioPlayer.playNamed(this.screen.getResourceName(R.string.index__select_juz), new ChainedAction(JuzPicker.this, callback));
    }
}
