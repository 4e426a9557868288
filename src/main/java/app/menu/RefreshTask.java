package app.menu;

import app.audio.AudioManagerHelper;

/**
 * Progress tracking once a recitation has started: shows the position and the total duration, and
 * repeats every second while the recitation plays.
 */
class RefreshTask implements Runnable {

    final QuranPlayerScreen screen;

    RefreshTask(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        if (!AudioManagerHelper.getInstance().isPlaying())
            return;
        screen.setLogText(screen.formatTime(AudioManagerHelper.getInstance().getPosition()) + " / "
                + screen.formatTime(AudioManagerHelper.getInstance().getDuration()));
        screen.delayHandler.postDelayed(this, 1000);
    }
}
