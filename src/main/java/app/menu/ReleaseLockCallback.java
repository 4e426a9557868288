/*
 * When release is true, stops whatever audio was saved as active and then clears both flags, so a
 * second call stops nothing. When release is false it does nothing.
 */
package app.menu;

import app.audio.AudioManagerHelper;

class ReleaseLockCallback implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen; final boolean release; ReleaseLockCallback(QuranPlayerScreen quranPlayerScreen, boolean release) {
        this.screen = quranPlayerScreen;
        this.release = release;
    }


    @Override
    public void onFinished() {
        if (release) {
            // savedAudioActive is checked first, so the overlay is stopped only when no
            // AudioManagerHelper audio was saved.
            if (screen.savedAudioActive) {
                AudioManagerHelper.getInstance().stop();
            } else if (screen.savedControllerPlaying) {
                screen.overlay.stop();
            }
            screen.savedAudioActive = false;
            screen.savedControllerPlaying = false;
        }
    }
}
