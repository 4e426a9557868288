/*
 * Second step of the about announcement: once the menu-name clip ends, it plays the description
 * clip and passes the caller's callback on, so the caller resumes only after both clips.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

class AboutDescCallback implements AudioPlayer.PlaybackCallback {
    final AudioPlayer.PlaybackCallback callback;
    final AboutAction parent;

    AboutDescCallback(AboutAction parent, AudioPlayer.PlaybackCallback callback) {
        this.parent = parent;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = this.parent.reader;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.about__desc), this.callback);
    }
}
