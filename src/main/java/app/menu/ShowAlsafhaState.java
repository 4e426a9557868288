package app.menu;

import app.config.Preferences;

/**
 * Tafsir reading info, after "aya": speaks the current aya number, then the caller's callback.
 */
class ShowAlsafhaState implements AudioPlayer.PlaybackCallback {

    final SurahKeysAction owner;

    ShowAlsafhaState(SurahKeysAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        SaadiSelectAction select = owner.action.owner;
        select.owner.screen.playMinutes(Preferences.getInstance().getCurrentAya(), select.callback);
    }
}
