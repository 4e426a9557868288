/*
 * Runnable that, when run, calls finishManagerDownload on the main screen's download slider for
 * the surah and aya captured at construction.
 */
package org.ralvovia.mashafui;

class DelayedSurahUpdate implements Runnable {
    final MainScreen controller;
    final int surah;
    final int aya;

    DelayedSurahUpdate(MainScreen controller, int surah, int aya) {
        this.controller = controller;
        this.surah = surah;
        this.aya = aya;
    }

    @Override
    public void run() {
        this.controller.slidingMenuDL.finishManagerDownload(this.surah, this.aya);
    }
}
