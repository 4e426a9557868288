/*
 * State that opens the page-method menu at the page holding the current aya. It makes
 * hifdSafhaMethod the current menu, selects the child for that page, logs the choice and shows the
 * menu.
 */
package app.menu;

import android.util.Log;

import app.cache.QuranRepository;
import app.config.Preferences;

class MethodPageState extends DoListener{
    final QuranPlayerScreen screen;

    MethodPageState(QuranPlayerScreen screen){
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        screen.currentMenu = screen.hifdSafhaMethod;
        // Pages count from 1 and child indices from 0, so page 3 selects index 2.
        screen.hifdSafhaMethod
            .setIndex(QuranRepository.getInstance().getPageOfAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya()) - 1);

        // The page is looked up a second time for the debug log only.
        Log.d("ANAATLOU","init > hifd__select_method_page > " + (QuranRepository.getInstance().getPageOfAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya()) - 1)
            + " >> " + screen.hifdSafhaMethod.getCurrent());

        screen.goToMenu(screen.currentMenu);
        return false;
    }

}
