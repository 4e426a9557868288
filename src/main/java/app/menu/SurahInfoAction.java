package app.menu;

/**
 * Plays the audio of the selected item's parent, then the surah.
 */
class SurahInfoAction implements AudioPlayer.PlaybackCallback {
    final ListeningInfoAction owner;
    final AudioPlayer.PlaybackCallback callback;

    SurahInfoAction(ListeningInfoAction owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        // Starts the info chain: the translation's audio, surah, "alaya", current aya, then "Alsafha".
        QuranPlayerScreen screen = owner.reader;
        screen.audioPlayer.playNamed(screen.tarajimMenu.getCurrent().text,
                new SurahLoadAction2(this));
    }
}
