package app.menu;

/**
 * Speaks the owner's position through playMinutes, then continues to FromSurahAction and
 * SurahPlayAction, which finish with the SelectedAyahAction's callback.
 */
class IndexAction implements AudioPlayer.PlaybackCallback {
    final SelectedAyahAction owner;

    IndexAction(SelectedAyahAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        SelectedAyahAction action = this.owner;
        action.owner.screen.playMinutes(action.position, new FromSurahAction(this));
    }
}
