package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the voice-command intro, says "talk after the beep", plays the beep, and SpeechCallback
 * then starts listening.
 */
class TalkAfterBeepAction implements AudioPlayer.PlaybackCallback {

    final QuranPlayerScreen screen;

    TalkAfterBeepAction(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onFinished() {
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.vc__talk_after_beep),
                () -> screen.audioPlayer.playBeepShort(new SpeechCallback(this)));
    }
}
