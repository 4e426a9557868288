/*
 * Runnable that stops the shared AudioManagerHelper only when it reports being active, and does
 * nothing otherwise.
 */
package app.menu;

import app.audio.AudioManagerHelper;

class CacheCheckRunnable implements Runnable {
    final QuranPlayerScreen screen;

    CacheCheckRunnable(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (AudioManagerHelper.getInstance().isActive()) {
            AudioManagerHelper.getInstance().stop();
        }
    }
}
