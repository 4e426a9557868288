/*
 * Holds a position and callback for IndexAction. After the previous audio ends, it speaks the
 * selected-ayah phrase, and IndexAction reads these fields to continue. The values are stored
 * unchanged; nothing here checks the position's range.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Speaks "selected ayah", then continues with the index.
 */
class SelectedAyahAction implements AudioPlayer.PlaybackCallback {
    final AyahSelectCallback owner;
    final int position;
    final AudioPlayer.PlaybackCallback callback;

    SelectedAyahAction(AyahSelectCallback owner, int position, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.position = position;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.index__selected_ayah_),
                new IndexAction(this));
    }
}
