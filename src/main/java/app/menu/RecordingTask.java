/*
 * Runs a voice-recording session through gestures. init sets MediaSessionHelper's file name and
 * time limit for the current menu, resets the session flags and speaks a hint. A tap starts or
 * resumes recording after a spoken cue, through RecordStartCallback, or pauses a running one. A
 * down gesture toggles pause once a recording exists. An up gesture closes the menus and cancels
 * the recording.
 */
package app.menu;

import app.audio.MediaSessionHelper;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

class RecordingTask extends DoListener { final QuranPlayerScreen screen;
    /**
     * recordState chooses the hint: 0 or -1 gives the start hint, 1 gives the paused hint, and any
     * other value gives none. hasRecording and paused decide which branch onTap, onDown and onUp
     * take.
     */
    int recordState; boolean hasRecording; boolean paused; RecordingTask(QuranPlayerScreen quranPlayerScreen) {
        this.screen = quranPlayerScreen;
        this.recordState = 0;
    }

    /**
     * Sets the on-screen text and speaks the hint for recordState, and chains either the end-hint
     * or the how-to-end callback.
     */
    final void updateHint() {
        if (recordState == 0 || recordState == -1) {
            // The subtitle depends on whether the record menu or the feedback menu is current.
            screen.setSubtitleRes(screen.currentMenu == screen.recordRecordMenu ?
                    R.string.feedback__record_audio : R.string.revision__record);
            screen.setLogText(screen.getLocalizedString(R.string.feedback__record_tap_start_pause) + "\n"
                    + screen.getLocalizedString(R.string.feedback__record_how_to_end));
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__record_tap_start_pause)
                    , new RecordEndHintCallback(this));
        } else if (recordState == 1) {
            screen.setLogText(screen.getLocalizedString(R.string.feedback__record_paused_tap_to_continue) + "\n"
                    + screen.getLocalizedString(R.string.feedback__record_how_to_end));
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__record_paused_tap_to_continue)
                    , new RecordHowToEndCallback(this));
        }
    }


    @Override
    public boolean init() {
        // In the record menu the file is named after selectedHifd with a limit of 600000 ms, which
        // is 10 minutes; other menus record into tmp_feedback with 120000 ms, which is 2 minutes.
        if (screen.currentMenu == screen.recordRecordMenu) {
            MediaSessionHelper.getInstance().recordName = screen.selectedHifd.toString();
            MediaSessionHelper.getInstance().timeLimit = 60000 * 10; // 10 min
        } else {
            MediaSessionHelper.getInstance().recordName = "tmp_feedback";
            MediaSessionHelper.getInstance().timeLimit = 60000 * 2; // 2 minutes
        }
        // The screen stays on while a recording may be running.
        screen.playerView.setKeepScreenOn(true);
        // Per-session flags are reset before the hint is announced. the record listener is
        // set last, to RecordFinishListener.
        disabled = true;
        hasRecording = false;
        paused = false;
        recordState = 0;
        updateHint();
        MediaSessionHelper.getInstance().setRecordListener(new RecordFinishListener(this));
        return false;
    }


    @Override
    public boolean onDoubleTap() {
        updateHint();
        return false;
    }


    @Override
    public boolean onDown() {
        // Only acts once a recording exists; the record listener is swapped to RecordingCallback2
        // before pausing is toggled, so that callback receives the result.
        if (hasRecording) {
            screen.playing = true;
            MediaSessionHelper.getInstance().setRecordListener(new RecordingCallback2(this));
            MediaSessionHelper.getInstance().togglePause();
        }
        return false;
    }


    @Override
    public boolean onTap() {
        screen.playing = true;
        // On the first tap recordState becomes -1 and the start cue plays; RecordStartCallback
        // prepares the recorder once the cue ends.
        if (!hasRecording) {
            recordState = -1;
            screen.setTitleRes(R.string.feedback__recording_start_after_beep);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__recording_start_after_beep)
                    , new RecordStartCallback(this));
        } else if (paused) {
            // Resuming clears paused and plays the continue cue, which again goes through
            // RecordStartCallback.
            paused = false;
            screen.setTitleRes(R.string.feedback__recording_continue_after_beep);
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.feedback__recording_continue_after_beep)
                    , new RecordStartCallback(this));
        } else {
            // While recording, a tap toggles pause straight away with no cue.
            MediaSessionHelper.getInstance().togglePause();
        }
        return false;
    }


    @Override
    public boolean onUp() {
        // Menus close before the cancel notice is played.
        MainScreen.getInstance().closeMenus();
        screen.playing = true;
        String stopKey;
        // Without a recording the pending session is discarded; otherwise the notice that the
        // recording was deleted plays. stopKey is passed as the clip name directly, without going
        // through getResourceName.
        if (!hasRecording) {
            MediaSessionHelper.getInstance().discard();
            screen.setTitleRes(R.string.feedback__recording_canceled);
            stopKey = "feedback__recording_canceled";
        } else {
            screen.setTitleRes(R.string.feedback__recording_canceled_deleted);
            stopKey = "feedback__recording_canceled_deleted";
        }
        screen.audioPlayer.playNamed(stopKey
                , new ResumePlayCallback(this));
        return false;
    }
}
