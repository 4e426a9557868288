/*
 * Final step of the bookmark chain begun by SuratoPromptCallback. After "Alsafha", it speaks the
 * bookmark's position as a number and resumes the prompt's own callback.
 */
package app.menu;

/**
 * Continuation; plays the bookmark, then the prompt's callback.
 */
class AlsafhaPlayAction implements AudioPlayer.PlaybackCallback {
    final AlsafhaSelectAction owner;

    AlsafhaPlayAction(AlsafhaSelectAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        SuratoPromptCallback prompt = owner.owner.parent.parent.parent;
        BookmarkCallback2 bookmark = prompt.owner;
        bookmark.screen.playMinutes(bookmark.position, prompt.callback);
    }
}
