package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Announces the rating choice: writes the confirmation text to the log, plays keys__selected_,
 * then RatingSelectAction moves to the stored node and RatingConfirmAction speaks the
 * confirmation.
 */
class RatingSendHandler implements PlaylistNode.MenuCallback {
    final PlaylistNode node;
    final PlayerListener2 owner;

    RatingSendHandler(PlayerListener2 owner, PlaylistNode node) {
        this.owner = owner;
        this.node = node;
    }

    @Override
    public void show(PlaylistNode playlistNode, AudioPlayer.PlaybackCallback callback, boolean init) {
        QuranPlayerScreen screen = this.owner.owner;
        screen.setLogText(screen.getLocalizedString(R.string.feedback__send_rating_confirm));
        QuranPlayerScreen screen2 = this.owner.owner;
        screen2.audioPlayer.playNamed(screen2.getResourceName(R.string.keys__selected_), new RatingSelectAction(this));
    }
}
