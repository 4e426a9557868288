/*
 * Speaks ContainsAyatCallback's ayat count as a number; AyaHelpAction then adds the "aya" keyword
 * and resumes the caller.
 */
package app.menu;

class AyaPlayAction implements AudioPlayer.PlaybackCallback {
    final ContainsAyatCallback owner;

    AyaPlayAction(ContainsAyatCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ContainsAyatCallback action = owner;
        action.parent.reader.playMinutes(action.ayatCount, new AyaHelpAction(this));
    }
}
