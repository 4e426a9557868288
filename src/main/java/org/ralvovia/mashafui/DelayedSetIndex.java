/*
 * Runnable that, when run, binds the main screen's tafsir slider to the index captured at
 * construction.
 */
package org.ralvovia.mashafui;

class DelayedSetIndex implements Runnable {
    final MainScreen controller;
    final int index;

    DelayedSetIndex(MainScreen controller, int index) {
        this.controller = controller;
        this.index = index;
    }

    @Override
    public void run() {
        this.controller.slidingTafsir.bindSlider(this.index);
    }
}
