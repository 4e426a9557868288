/*
 * First-run setup wizard driven by gestures. A step counter walks through the speed, wake,
 * black-screen and mute menus, then a download choice, then finishing. On a menu step,
 * pendingState holds that settings menu: its listener receives Down and Left, and its double tap
 * replays its prompt. The download step has no pending menu and handles Down and Left itself. Up
 * moves back one step.
 */
package app.menu;

import android.os.Build;

import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

class InitWizardMenu extends DoListener {
    final QuranPlayerScreen screen;
    /**
     * -1 means not started; lastStep 5 is the download step and 6 is the finishing step.
     */
    int step = -1, lastStep = 5;
    PlaylistNode pendingState;

    InitWizardMenu(QuranPlayerScreen screen) {
        this.screen = screen;
    }

    @Override
    public boolean init() {
        // Starts from step 0 so that advanceStep lands on step 1, or on step 2 below API 23,
        // before the intro is shown and spoken.
        disabled = true;
        step = 0;
        advanceStep();
        screen.setTitleText(screen.getLocalizedString(R.string.init__how_1));
        screen.setLogText(screen.getLocalizedString(R.string.init__how_2) + "\n" + screen.getLocalizedString(R.string.init__portrait_messsage));
        screen.wizardActive = true;
        screen.wizardVisible = true;
        screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__how_1), new InitHowAction(this));
        return false;
    }

    @Override
    public boolean onSkip() {
        return true;
    }

    @Override
    public boolean onDoubleTap() {
        screen.playerView.setEnabled(true);
        if (step == -1)
            init();
        else {
            screen.wizardActive = true;
            screen.wizardVisible = true;
            screen.setTitleText(screen.getLocalizedString(R.string.init__how_1));
            screen.setLogText(screen.getLocalizedString(R.string.init__how_2) + "\n" + screen.getLocalizedString(R.string.init__portrait_messsage));
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__how_1), new InitHow2Callback(this));
        }
        return false;
    }

    @Override
    public boolean onUp() {
        // Gestures are ignored unless a menu step is pending or the download step is current.
        // After finishing, step is 6 and pendingState is still null from step 5, so they do
        // nothing.
        if (pendingState == null && step != lastStep)
            return false;
        // back to previous step
        step -= 2;
        advanceStep();
        showMosshafDownloadPrompt();
        return false;
    }

    @Override
    public boolean onDown() {
        if (pendingState == null && step != lastStep)
            return false;
        AudioPlayer.PlaybackCallback callback;
        String content;
        // On the download step, Down stores 0 in the prefDLState2_0 preference and sets the
        // download loading state to 0. On a menu step, the pending menu handles Down itself.
        if (step == lastStep) { // downloads
            Preferences.getInstance().putInt("prefDLState2_0", 0);
            MainScreen.getInstance().setDownloadLoading(0);
            screen.setSubtitleText(screen.getLocalizedString(R.string.settings__applied));
            QuranPlayerScreen.playing = true;
            callback = new WizardStepCallback(this);
            content = screen.getResourceName(R.string.settings__applied);
        } else {
            // perform action on pending state
            pendingState.listener.onDown();
            QuranPlayerScreen.playing = true;
            callback = new WizardStepPromptCallback(this);
            content = screen.getResourceName(R.string.settings__applied);
        }
        screen.audioPlayer.playNamed(content, callback);
        return false;
    }

    @Override
    public boolean onLeft() {
        if (pendingState == null && step != lastStep)
            return false;
        AudioPlayer.PlaybackCallback callback;
        String content;
        // On the download step, Left sets the main screen's download state to 0.
        if (step == lastStep) { // downloads
            MainScreen.getInstance().setDownloadState(0);
            screen.setSubtitleText(screen.getLocalizedString(R.string.settings__applied));
            QuranPlayerScreen.playing = true;
            callback = new ResetPlaybackCallback2(this);
            content = screen.getResourceName(R.string.settings__applied);
        } else {
            // perform action on pending state
            pendingState.listener.onLeft();
            QuranPlayerScreen.playing = true;
            callback = new StopAndResetCallback(this);
            content = screen.getResourceName(R.string.settings__applied);
        }
        screen.audioPlayer.playNamed(content, callback);
        return false;
    }

    /**
     * Moves one step on and clamps the result to 1..6. Step 1 recurses to skip the speed menu
     * below API 23.
     */
    public void advanceStep() {
        step++;
        if (step < 1)
            step = 1;
        else if (step > lastStep + 1)
            step = lastStep + 1;
        switch (step) {
            case 1:
                pendingState = screen.speedMenu;
                if (Build.VERSION.SDK_INT < 23)
                    advanceStep();
                break;
            case 2:
                pendingState = screen.wakeMenu;
                break;
            case 3:
                pendingState = screen.blackscreenMenu;
                break;
            case 4:
                pendingState = screen.muteMenu;
                break;
            case 5:
                pendingState = null; // download option
                break;
            case 6:
                // finished
                Preferences.getInstance().setAppInitiated(true);
                screen.wizardActive = false;
                QuranPlayerScreen.playing = false;
                screen.gestureEnabled = false;
                screen.swipeEnabled = false;
                screen.setTitleRes2(R.string.init__finished);
                screen.setTitleRes(R.string.start__how);
                screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__finished), new HowToStartCallback(this));
                screen.logPlayer.stop();
                screen.currentMenu = screen.rootMenu;
                break;
        }
    }

    /**
     * On the download step it speaks the download question with its explanation; on a menu step
     * the pending menu replays its own prompt.
     */
    public void showMosshafDownloadPrompt() {
        if (pendingState == null && step != lastStep)
            return;
        if (step == lastStep) {
            screen.setSubtitleText(screen.getLocalizedString(R.string.init__how_downloads_mosshaf_0));
            screen.setLogText(screen.getLocalizedString(R.string.init__how_downloads_mosshaf_1) + "\n" +
                    screen.getLocalizedString(R.string.init__how_downloads_mosshaf_2) + "\n" +
                    screen.getLocalizedString(R.string.init__how_back));
            screen.wizardActive = true;
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.init__how_downloads_mosshaf_0), new DownloadPromptOne(this));
        } else
            pendingState.listener.onDoubleTap();
    }
}
