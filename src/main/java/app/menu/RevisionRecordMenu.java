/*
 * Gesture menu shown after a revision recording ends. Right stamps the current time as the
 * revision date, saves it and stops the recording. Up asks to delete; while confirming, Left
 * discards the recording and Down returns to the options. Both saving and deleting end in
 * resumeRevision.
 */
package app.menu;

import java.util.Calendar;

import app.audio.MediaSessionHelper;
import org.ralvovia.noortaiba.R;

@SuppressWarnings("WeakerAccess")
class RevisionRecordMenu extends DoListener {
    public boolean confirming = false;
    int pendingAction = -1;
    final QuranPlayerScreen screen;

    RevisionRecordMenu(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        pendingAction = -1;
        disabled = true;
        confirming = false;
        screen.setTitleRes2(R.string.revision__menu);
        screen.setSubtitleRes(R.string.feedback__recording_eneded);
        screen.setTitleRes(R.string.revision__recording_eneded_options);
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.revision__recording_eneded_options));
        return false;
    }

    @Override
    public boolean onDoubleTap() {
        // While confirming, a double tap clears the flag and onUp sets it again, repeating the
        // confirm prompt.
        if (confirming) {
            confirming = false;
            return onUp();
        }
        finish();
        return false;
    }

    /**
     * Skipped while the screen is busy; otherwise it replays the options through init.
     */
    private void finish() {
        if (screen.busy)
            return;
        init();
    }

    @Override
    public boolean onDown() {
        if (confirming) {
            init();
            return false;
        }
        return true;
    }

    @Override
    public boolean onLeft() {
        if (confirming) {
            QuranPlayerScreen.playing = true;
            screen.setTitleRes(R.string.feedback__recording_canceled_deleted);
            MediaSessionHelper.getInstance().discard();
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__recording_canceled_deleted), new RevisionCancelCallback(this));
        }
        return false;
    }

    @Override
    public boolean onRight() { // add date to the revision
        if (confirming)
            return false;
        screen.selectedHifd.revision_date = Calendar.getInstance().getTime();
        screen.selectedHifd.save();
        // then save the recording
        MediaSessionHelper.getInstance().stop();
        QuranPlayerScreen.playing = true;
        screen.setSubtitleRes(R.string.revision__record_save_done);
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.revision__record_save_done), new RevisionSaveCallback(this));
        return false;
    }

    @Override
    public boolean onUp() {
        if (confirming)
            return false;
        confirming = true;
        screen.setSubtitleRes(R.string.feedback__recording_delete);
        screen.setTitleRes(R.string.feedback__recording_confirm);
        screen.audioPlayer.playNamedQuiet(screen.getResourceName(R.string.feedback__recording_confirm));
        return false;
    }
}
