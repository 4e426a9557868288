/*
 * Carries a page number, possibly -1 for an unloaded page, from onPageChanged to the UI thread and
 * sets it as the map's left page.
 */
package org.ralvovia.mosshaf;

import org.ralvovia.mashafui.MainScreen;

class PageChangeRunnable implements Runnable {

    final MainPageListener mainListener;
    /**
     * Fixed at construction, so later changes to onPageChanged's locals do not reach the posted
     * task.
     */
    final int page;

    PageChangeRunnable(MainPageListener t, int x) {
        mainListener = t;
        page = x;
    }

    @Override
    public void run() {
        MainScreen.getInstance().mashafMapController.setLeftPage(page);
    }
}
