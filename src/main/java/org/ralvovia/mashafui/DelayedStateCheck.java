/*
 * Runnable posted after a touch on the player menu ends. When the sliding layer reports closed and
 * not opened, it shows the main menu.
 */
package org.ralvovia.mashafui;

class DelayedStateCheck implements Runnable {
    final SlidingLayerTouchListener holder;
    DelayedStateCheck(SlidingLayerTouchListener md) {
        this.holder = md;
    }

    @Override
    public void run() {
        if (holder.slidingLayer.slidingLayer.isOpened() == false
                && holder.slidingLayer.slidingLayer.isClosed() == true
                ) {
            MainScreen.getInstance().showMainMenu();
        }
    }
}
