/*
 * Last link of the first about item's chain: when the second clip ends, it plays the third clip
 * and passes on the caller's callback held by the parent.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutItemTextCallback implements AudioPlayer.PlaybackCallback {

    final AboutItemTextCallback2 parent;

    AboutItemTextCallback(AboutItemTextCallback2 parent) {
        this.parent = parent;
    }

    @Override
    public void onFinished() {
        parent.owner.screen.audioPlayer.playNamed(parent.owner.screen.getResourceName(R.string.about__item_1_text_3),
                parent.callback);
    }
}
