/*
 * First link of the language announcement that LanguageSaveCallback starts: it plays the language
 * title clip and continues with LanguageByCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class LanguageTitleCallback implements AudioPlayer.PlaybackCallback {

    final LanguageSaveCallback holder;

    LanguageTitleCallback(LanguageSaveCallback holder) {
        this.holder = holder;
    }

    public void onFinished() {
        holder.owner.screen.audioPlayer.playNamed(holder.owner.screen.getResourceName(R.string.language__title), new LanguageByCallback(this));
    }
}
