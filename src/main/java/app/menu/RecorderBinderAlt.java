/*
 * Same sequencing as RecorderBinder but completes through RecorderStopCallback: the prompt ends,
 * the loader plays its track, and when the loader signals completion the stored next callback
 * runs.
 */
package app.menu;

class RecorderBinderAlt implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen;
    final AudioPlayer.PlaybackCallback next;
    final AudioPlayer.TrackLoader loader;

    RecorderBinderAlt(QuranPlayerScreen screen, AudioPlayer.TrackLoader loader, AudioPlayer.PlaybackCallback next) {
        this.screen = screen;
        this.loader = loader;
        this.next = next;
    }

    @Override
    public void onFinished() {
        loader.loadTrack(new RecorderStopCallback(this));
    }
}
