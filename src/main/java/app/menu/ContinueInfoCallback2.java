package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * When the previous clip ends, plays the continue-info prompt through the option screen's player
 * and passes the prompt callback's next step as the follow-up, so the prompts play in sequence.
 */
class ContinueInfoCallback2 implements AudioPlayer.PlaybackCallback {
    final ContinueInfoPrompt owner;

    ContinueInfoCallback2(ContinueInfoPrompt owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.promptCallback.option.screen.audioPlayer.playNamed(this.owner.promptCallback.option.screen.getResourceName(R.string.hifd__continue_info_4_3_10), this.owner.promptCallback.next);
    }
}
