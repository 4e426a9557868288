/*
 * Carries a page number, possibly -1 for an unloaded page, from onPageChanged to the UI thread and
 * sets it as the map's right page.
 */
package org.ralvovia.mosshaf;

import org.ralvovia.mashafui.MainScreen;

class PageSelectRunnable implements Runnable {

    final MainPageListener mainListener;
    /**
     * Fixed at construction, so later changes to onPageChanged's locals do not reach the posted
     * task.
     */
    final int page;

    PageSelectRunnable(MainPageListener t, int x) {
        mainListener = t;
        page = x;
    }

    @Override
    public void run() {
        MainScreen.getInstance().mashafMapController.setRightPage(page);
    }
}
