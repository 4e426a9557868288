package app.menu;

/**
 * After the aya key is spoken, reads the current aya number with playMinutes, then moves to
 * AyaNumberCallback.
 */
class BookmarkAyaCallback implements AudioPlayer.PlaybackCallback {
    final SurahInfoCallback parent;

    BookmarkAyaCallback(SurahInfoCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        RecitationScreen recitation = this.parent.parent.parent.recitation;
        recitation.screen.playMinutes(recitation.position.aya, new AyaNumberCallback(this));
    }
}
