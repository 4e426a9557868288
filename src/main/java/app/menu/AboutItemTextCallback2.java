/*
 * Middle link of the first about item's chain: after the first clip, it plays the second clip and
 * attaches AboutItemTextCallback.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutItemTextCallback2 implements AudioPlayer.PlaybackCallback {

    final AboutItem1Callback owner;
    /**
     * This callback is not run here; the next link carries it on to the final clip.
     */
    final AudioPlayer.PlaybackCallback callback;

    AboutItemTextCallback2(AboutItem1Callback owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.about__item_1_text_2),
                new AboutItemTextCallback(this));
    }
}
