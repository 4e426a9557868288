package app.menu;

import org.ralvovia.noortaiba.R;

class VaSelectionBinder implements AudioPlayer.TrackLoader {
    final LanguageDialog owner;

    VaSelectionBinder(LanguageDialog owner) {
        this.owner = owner;
    }

    @Override
    public void loadTrack(AudioPlayer.PlaybackCallback callback) {
        LanguageDialog d = owner;
        // Plays in the chosen language (the parent's value) and voice (this node's value), with
        // the va-selected label.
        d.activity.audioPlayer.playWithCallback(
            d.getNode().getParent().repeat,
            d.getNode().repeat,
            d.activity.getResourceName(R.string.language__va_selected_),
            callback);
    }
}
