/*
 * Runnable that, when run, binds the main screen's tarjama slider to the mode captured at
 * construction.
 */
package org.ralvovia.mashafui;

class DelayedSetMode implements Runnable {
    final MainScreen controller;
    final int mode;

    DelayedSetMode(MainScreen controller, int mode) {
        this.controller = controller;
        this.mode = mode;
    }

    @Override
    public void run() {
        controller.slidingTarjama.bindSlider(mode);
    }
}
