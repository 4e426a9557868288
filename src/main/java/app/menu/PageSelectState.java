/*
 * Page-selection state. init shows its node and then navigates into it with PageLoadCallback,
 * which presents the current child once the navigation audio ends. Up returns to the parent node.
 */
package app.menu;

import android.util.Log;

class PageSelectState extends DoListener
{

    final QuranPlayerScreen screen;

    PageSelectState(QuranPlayerScreen screen)
    {
        this.screen = screen;
    }

    @Override
    public boolean init()
    {
        Log.d("ANAATLOU","init > hifd__select_page");
        screen.goToMenu(getNode());
        Log.d("ANAATLOU", "@@@@@ " + getNode());
        screen
            .navigateWithCallback(getNode(), new PageLoadCallback(this));
        return false;
    }

    /**
     * Up makes the parent node current and initialises it before showing it.
     */
    @Override
    public boolean onUp()
    {
        // currentMenu is set before the parent's init, so an init that reads currentMenu already
        // sees the parent as current.
        screen.currentMenu = getNode().getParent();
        screen.currentMenu.listener.init();
        screen.goToMenu(screen.currentMenu);
        return false;
    }
}
