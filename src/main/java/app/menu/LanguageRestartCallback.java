/*
 * Applies a language and speaker choice after the restart clip. It stores the parent node's repeat
 * as the language and the node's repeat as the speaker, then rebuilds the menus and shows the
 * start screen.
 */
package app.menu;

import app.config.Preferences;

class LanguageRestartCallback implements AudioPlayer.PlaybackCallback {
    final LanguageDialog owner;

    LanguageRestartCallback(LanguageDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public void onFinished() {
        QuranPlayerScreen.playing = false;
        int newLang = this.owner.getNode().getParent().repeat;
        Preferences.getInstance().setCurrentLanguage(newLang);
        LanguageManager.getInstance().setLang(newLang);
        // Any language other than 0 also sets the default language to 0; choosing 0 leaves the
        // default unchanged.
        if (newLang != 0) {
            LanguageManager.getInstance().setDefaultLang(0);
        }
        Preferences.getInstance().setCurrentSpeaker(this.owner.getNode().repeat);
        // Both preferences and LanguageManager are updated before buildMenus and showStartScreen
        // run.
        this.owner.activity.buildMenus();
        this.owner.activity.showStartScreen();
    }
}
