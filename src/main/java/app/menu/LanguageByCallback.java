/*
 * Second link of the language announcement: after the title clip, it plays the by clip, and
 * RecorderNameCallback2 follows with the recorder name.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class LanguageByCallback implements AudioPlayer.PlaybackCallback {

    final LanguageTitleCallback owner;

    LanguageByCallback(LanguageTitleCallback owner) {
        this.owner = owner;
    }

    public void onFinished() {
        owner.holder.owner.screen.audioPlayer.playNamed(
                owner.holder.owner.screen.getResourceName(R.string.language__by_),
                new RecorderNameCallback2(this));
    }
}
