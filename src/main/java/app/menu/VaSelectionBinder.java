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
        // Plays the selection's range, from the start aya of its from-end to its end aya, with the
        // va-selected label.
        d.activity.audioPlayer.playWithCallback(
            d.getSelection().getFrom().startAya,
            d.getSelection().endAya,
            d.activity.getResourceName(R.string.language__va_selected_),
            callback);
    }
}
