package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Second link of the downloads prompt chain: plays the second prompt through the same screen's
 * player and then hands off to HowBackCallback2.
 */
class DownloadPromptTwo implements AudioPlayer.PlaybackCallback {
    final DownloadPromptOne owner;

    DownloadPromptTwo(DownloadPromptOne owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.owner.screen.audioPlayer.playNamed(this.owner.owner.screen.getResourceName(R.string.init__how_downloads_mosshaf_2), new HowBackCallback2(this));
    }
}
