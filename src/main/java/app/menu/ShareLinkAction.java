/*
 * Callback passed to openMenu by TranslationLinkCallbacks. When the menu's audio ends, it
 * navigates to the parent of whichever menu is current at that moment.
 */
package app.menu;

/**
 * Continuation; returns to the parent menu.
 */
class ShareLinkAction implements AudioPlayer.PlaybackCallback {
    final TranslationLinkCallbacks owner;

    ShareLinkAction(TranslationLinkCallbacks owner) {
        this.owner = owner;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen screen = owner.owner;
        screen.navigateTo(screen.currentMenu.getParent());
    }
}
