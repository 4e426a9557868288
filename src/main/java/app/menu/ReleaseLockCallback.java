package app.menu;

import app.audio.AudioManagerHelper;

class ReleaseLockCallback implements AudioPlayer.PlaybackCallback {
    final QuranPlayerScreen screen; final boolean release; ReleaseLockCallback(QuranPlayerScreen quranPlayerScreen, boolean release) {
        this.screen = quranPlayerScreen;
        this.release = release;
    }


    @Override
    public void onFinished() {
        // Stops whichever output is active, the audio manager first, then clears both flags even
        // if neither was set.
        if (release) {
            if (screen.audioManagerActive) {
                AudioManagerHelper.getInstance().stop();
            } else if (screen.overlayActive) {
                screen.overlay.stop();
            }
            screen.audioManagerActive = false;
            screen.overlayActive = false;
        }
    }
}
