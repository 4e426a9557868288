/*
 * After the recording-ended clip, moves the screen to the next menu: recordingEndedMenu if the
 * record menu was active, feedbackMenu otherwise. The previous menu is then attached to the new
 * menu's listener.
 */
package app.menu;

import app.audio.MediaSessionHelper;

class RecordEndedCallback implements AudioPlayer.PlaybackCallback {
    final RecordingCallback2 owner;

    RecordEndedCallback(RecordingCallback2 callback) {
        this.owner = callback;
    }

    @Override
    public void onFinished() {
        // activeMenu is captured before currentMenu changes, so attach receives the menu the user
        // came from rather than the new one.
        PlaylistNode activeMenu = this.owner.owner.screen.currentMenu;
        if (this.owner.owner.screen.currentMenu == this.owner.owner.screen.recordRecordMenu) {
            this.owner.owner.screen.currentMenu = this.owner.owner.screen.recordingEndedMenu;
        } else {
            this.owner.owner.screen.currentMenu = this.owner.owner.screen.feedbackMenu;
        }
        this.owner.owner.screen.currentMenu.listener.attach(activeMenu);
        QuranPlayerScreen.playing = false;
        // The record listener is cleared last, after the menu switch.
        MediaSessionHelper.getInstance().setRecordListener(null);
    }
}
