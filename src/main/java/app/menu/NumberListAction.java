/*
 * Marks the screen as loading while the number-list phrase plays. SettledCallback then clears
 * loading and calls the stored callback only if it is not null, so a null callback simply ends the
 * chain.
 */
package app.menu;

import org.ralvovia.noortaiba.R;

/**
 * Sets the loading flag and announces the number list.
 */
class NumberListAction implements AudioPlayer.PlaybackCallback {
    final AyahSelectCallback owner;
    final AudioPlayer.PlaybackCallback callback;

    NumberListAction(AyahSelectCallback owner, AudioPlayer.PlaybackCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.screen;
        screen.loading = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.global__is_number_list),
                new SettledCallback(this));
    }
}
