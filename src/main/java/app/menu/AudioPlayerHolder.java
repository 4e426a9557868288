/*
 * Lazily creates a single shared holder for one AudioPlayer that plays the error effect and stops
 * playback without notifying. init must be called before either cue method, because player is null
 * until then.
 */
package app.menu;

import android.content.Context;

public class AudioPlayerHolder {
    private static AudioPlayerHolder instance;
    private AudioPlayer player;

    private AudioPlayerHolder() {
    }

    public static AudioPlayerHolder getInstance() {
        if (instance == null) {
            instance = new AudioPlayerHolder();
        }
        return instance;
    }

    public void init(Context ctx) {
        player = new AudioPlayer(ctx);
    }

    public void playErrorCue() {
        player.playAsset(-1, -1, "", "commen/effects_error.mp3",
                true, true, null);
    }

    public void stopCue() {
        player.stopAndSuppress();
    }
}
