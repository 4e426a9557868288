/*
 * Speaks the current aya from Preferences as a number through playMinutes, then chains to
 * AlsafhaHelpAction. The value is read when this step runs, not when the chain began.
 */
package app.menu;

import app.config.Preferences;

/**
 * Continuation; plays the current aya number, then "Alsafha".
 */
class AlsafhaLoadAction implements AudioPlayer.PlaybackCallback {
    final AlayaHelpAction owner;

    AlsafhaLoadAction(AlayaHelpAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        AudioPlayer.PlaybackCallback callback = new AlsafhaHelpAction(this);
        int page = Preferences.getInstance().getCurrentAya();
        owner.owner.owner.owner.reader.playMinutes(page, callback);
    }
}
