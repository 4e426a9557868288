/*
 * Last clip of the language announcement: it plays the recorder name clip and hands the player the
 * next callback of the LanguageSaveCallback holder, reached through three links.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class RecorderNameCallback2 implements AudioPlayer.PlaybackCallback {

    final LanguageByCallback parent;

    RecorderNameCallback2(LanguageByCallback parent) {
        this.parent = parent;
    }

    public void onFinished() {
        parent.owner.holder.owner.screen.audioPlayer.playNamed(
                parent.owner.holder.owner.screen.getResourceName(R.string.language__recorder_name),
                parent.owner.holder.next);
    }
}
