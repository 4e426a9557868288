/*
 * Pushes the current player's position to MainScreen and reposts itself every 500 ms while it
 * plays. Once playback stops, it is not rescheduled until AudioPlayer.play posts it again.
 */
package app.audio;

import org.ralvovia.mashafui.MainScreen;

class ProgressUpdater implements Runnable {
    final AudioPlayer owner;

    ProgressUpdater(AudioPlayer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        if (owner.current.isPlaying()) {
            if (owner.current != null) {
                int pos = owner.current.getCurrentPosition();

                MainScreen.getInstance().setCurrentTime(pos);
            }
            owner.handler.postDelayed(this, 500);
        }
    }
}
