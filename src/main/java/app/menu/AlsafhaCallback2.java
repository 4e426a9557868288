/*
 * Final link of a spoken chain: when the clip finishes, it looks up the page that holds the stored
 * current sura and aya, and plays it through the screen's playMinutes.
 */
package app.menu;

import app.cache.QuranRepository;
import app.config.Preferences;

class AlsafhaCallback2 implements AudioPlayer.PlaybackCallback {
    final ReciterLoadCallback owner;

    AlsafhaCallback2(ReciterLoadCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranRepository repository = QuranRepository.getInstance();
        int page = repository.getPageOfAya(
                Preferences.getInstance().getCurrentSura(),
                Preferences.getInstance().getCurrentAya()
        );
        // The screen and the caller's callback are reached through the owner fields of the
        // enclosing callbacks, and the callback is passed on to playMinutes.
        owner.owner.owner.owner
                .owner.owner.owner.owner
                .screen.playMinutes(page, owner.owner.owner.owner
                .owner.owner.owner.callback);
    }
}
