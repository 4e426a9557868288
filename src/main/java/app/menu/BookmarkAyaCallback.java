/*
 * Step in the bookmark announcement: after the aya label clip, it speaks the bookmark's aya
 * through playMinutes and continues with AlsafhaSelectAction.
 */
package app.menu;

class BookmarkAyaCallback implements AudioPlayer.PlaybackCallback {
    final SurahInfoCallback parent;

    BookmarkAyaCallback(SurahInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        BookmarkCallback2 recitation = this.parent.parent.parent.owner;
        recitation.screen.playMinutes(recitation.bookmark.aya, new AlsafhaSelectAction(this));
    }
}
