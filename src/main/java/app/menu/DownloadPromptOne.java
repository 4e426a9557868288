package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * After the previous clip, clears the screen's backEnabled flag and plays the first downloads
 * prompt, with DownloadPromptTwo as its follow-up.
 */
class DownloadPromptOne implements AudioPlayer.PlaybackCallback {
    final InitWizardMenu owner;

    DownloadPromptOne(InitWizardMenu owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        this.owner.screen.backEnabled = false;
        this.owner.screen.audioPlayer.playNamed(this.owner.screen.getResourceName(R.string.init__how_downloads_mosshaf_1), new DownloadPromptTwo(this));
    }
}
