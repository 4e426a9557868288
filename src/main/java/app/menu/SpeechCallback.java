/*
 * After the beep ends, it clears the playing flag. Unless the screen is busy, it then locks the
 * screen and starts voice listening; SelectionCallback2 unlocks the screen when a result arrives.
 */
package app.menu;

import app.voice.VoiceController;

class SpeechCallback implements AudioPlayer.PlaybackCallback {

    final TalkAfterBeepAction owner;

    SpeechCallback(TalkAfterBeepAction parent) {
        owner = parent;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        if (!owner.screen.busy) {
            owner.screen.locked = true;
            VoiceController.getInstance().startListening();
        }
    }
}
