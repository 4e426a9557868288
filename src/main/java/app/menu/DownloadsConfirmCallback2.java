/*
 * Last step of LanguageDialog's spoken prompt: plays settings__downloads_confirm through play,
 * with the parent node's repeat and the node's own repeat as the first two arguments.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class DownloadsConfirmCallback2 implements AudioPlayer.PlaybackCallback {
    final LanguageDialog owner;

    DownloadsConfirmCallback2(LanguageDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFinished() {
        // No callback argument is given to play here, unlike the playNamed calls elsewhere in the
        // chain.
        this.owner.activity.audioPlayer.play(
                this.owner.getNode().getParent().repeat,
                this.owner.getNode().repeat,
                this.owner.activity.getResourceName(R.string.settings__downloads_confirm));
    }
}
