/*
 * On an up gesture, makes sure a hifd start position exists. If either the start sura or the start
 * aya is -1, both are reset to sura 1 and aya 1, so a half-set position is never kept. It always
 * returns true.
 */
package app.menu;

import app.config.Preferences;

class PreferenceInitTask extends DoListener {
    final QuranPlayerScreen screen;
    PreferenceInitTask(QuranPlayerScreen quranPlayerScreen) {
        this.screen = quranPlayerScreen;
    }

    @Override
    public boolean onUp() {
        if (Preferences.getInstance().getHifdStartSura() == -1 ||
                Preferences.getInstance().getHifdStartAya() == -1) {
            Preferences.getInstance().setHifdStartSura(1);
            Preferences.getInstance().setHifdStartAya(1);
        }
        return true;
    }
}
