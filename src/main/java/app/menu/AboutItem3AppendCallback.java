/*
 * Plays the appended clip of the third about item once the main clip ends. It then hands the
 * original caller's callback to the player, so that callback runs after the appended clip.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutItem3AppendCallback implements AudioPlayer.PlaybackCallback {

    final AboutItem3Callback owner;
    final AudioPlayer.PlaybackCallback callback;

    AboutItem3AppendCallback(AboutItem3Callback owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        owner.screen.audioPlayer.playNamed(owner.screen.getResourceName(R.string.about__item_3_text_append),
                callback);
    }
}
