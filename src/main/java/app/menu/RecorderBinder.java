/*
 * Sequences a track: when the preceding prompt ends it asks the loader to play, and StopCallback4
 * then calls next once the loader invokes it.
 */
package app.menu;

class RecorderBinder implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.TrackLoader loader;
    final AudioPlayer.PlaybackCallback next;
    final QuranPlayerScreen screen;

    RecorderBinder(QuranPlayerScreen screen, AudioPlayer.TrackLoader loader, AudioPlayer.PlaybackCallback next) {
        this.screen = screen;
        this.loader = loader;
        this.next = next;
    }

    @Override
    public void onFinished() {
        loader.loadTrack(new StopCallback4(this));
    }
}
