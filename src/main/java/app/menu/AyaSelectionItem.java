package app.menu;

import app.config.Preferences;

/**
 * Index menu entry: takes the current reading position as the selection, so the sura, aya, page,
 * juz and hizb lists open at it, and rebuilds the aya list for that sura.
 */
class AyaSelectionItem extends DoListener {

    final QuranPlayerScreen screen;

    AyaSelectionItem(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        screen.selectedSura = Preferences.getInstance().getCurrentSura();
        screen.selectedAya = Preferences.getInstance().getCurrentAya();
        screen.loadAyatList();
        return true;
    }
}
