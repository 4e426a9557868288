/*
 * Runnable that, when run, calls cancelManagerDownload on the main screen's download slider for
 * the stored surah and aya, with all three flags false.
 */
package org.ralvovia.mashafui;

class DelayedPlayRequest implements Runnable {
    final MainScreen controller;
    final int surah;
    final int aya;

    DelayedPlayRequest(MainScreen controller, int surah, int aya) {
        this.controller = controller;
        this.surah = surah;
        this.aya = aya;
    }

    @Override
    public void run() {
        this.controller.slidingMenuDL.cancelManagerDownload(this.surah, this.aya, false, false, false);
    }
}
