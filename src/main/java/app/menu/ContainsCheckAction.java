/*
 * Reads the count and the screen from its ContainsAction; the number it speaks is the position
 * that action was built with, unchanged.
 */
package app.menu;

/**
 * Continuation; plays the position, then "ayat".
 */
class ContainsCheckAction implements AudioPlayer.PlaybackCallback {
    final ContainsAction owner;

    ContainsCheckAction(ContainsAction owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        ContainsAction action = owner;
        action.owner.reader.playMinutes(action.position, new AyatHelpAction(this));
    }
}
