/*
 * Drives a swipe-controlled download wizard, then starts an audio download and announces how it
 * ended. Every gesture first checks host.downloading: during a download, left cancels it, init and
 * double tap re-announce progress, and the other gestures do nothing. stepIndex chooses which
 * PlaylistNode left and right move through and what refreshLabels shows and voices. onDown
 * advances and onUp goes back, while prepareStep keeps host.activeNode and host.nodeSelected in
 * step. On confirmation, the chosen surah and reciter are copied into host fields, which
 * showResult later reads to word its message.
 */
package app.menu;

import app.audio.AudioManagerHelper;
import app.cache.QuranRepository;
import app.support.ConnectivityReceiver;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
 * Gesture-driven download wizard. Step 1 browses secondLoader (menu kind 1 only). Step 2 browses
 * the reciter list: secondLoader's child for kind 1, thirdLoader for kind 2, the tarajim menu for kind 3.
 * Step 3 browses firstLoader, and step 4 confirms. Kind 1 starts at step 1, kinds 2 and 3 at step
 * 2.
 */
class DownloadTask extends DoListener {
    final QuranPlayerScreen host;
    /**
     * Step-3 list; the current item's repeat is the surah number, or 115 for the whole-mushaf item
     * that init appends.
     */
    final PlaylistNode firstLoader;
    /**
     * Step-1 list of groups; for kind 1, the current group's own current child is the reciter
     * chosen at step 2.
     */
    final PlaylistNode secondLoader;
    final PlaylistNode thirdLoader;
    final PlaylistNode fourthLoader;
    /**
     * Ranges over 1 to 4 and is changed only by init, onUp and onDown.
     */
    int stepIndex;

    DownloadTask(QuranPlayerScreen host, PlaylistNode firstLoader, PlaylistNode secondLoader, PlaylistNode thirdLoader, PlaylistNode fourthLoader) {
        this.host = host;
        this.firstLoader = firstLoader;
        this.secondLoader = secondLoader;
        this.thirdLoader = thirdLoader;
        this.fourthLoader = fourthLoader;
    }

    /**
     * Ends a download with the given outcome. It drops the connectivity listener, records the
     * view, player, audio helper, overlay and log state, disables the view and pauses the player.
     * It then announces the result, with DisplayStateCallback holding the recorded values. Kind 1
     * messages read "title by reciter", and other kinds read "reciter of title".
     */
    void showResult(boolean success) {
        ConnectivityReceiver.getInstance().setListener(null);
        this.host.downloading = false;
        this.host.doneCallback = null;
        boolean nodeWasEnabled = this.host.playerView.isEnabled();
        this.host.playerView.setEnabled(false);
        // pause returns true only if a clip was actually sounding, so only then is the
        // interruption recorded.
        boolean wasPlaying = this.host.audioPlayer.pause();
        boolean wasPlayingAudio = AudioManagerHelper.getInstance().isActive();
        boolean wasDialogShown = this.host.overlay.isPlaying();
        String logText = this.host.logDescription.getText().toString();
        String wrapperKey;
        if (success) {
            String msg;
            if (this.host.downloadKind == 1) {
                msg = this.host.getLocalizedString(R.string.settings__downloads_audio_finished_success_a_) + " " + this.host.downloadTitle + this.host.getLocalizedString(R.string.keys__by_reciter_) + " " + this.host.downloadReciter + " " + this.host.getLocalizedString(R.string.settings__downloads_audio_finished_success_b);
            } else {
                msg = this.host.getLocalizedString(R.string.settings__downloads_audio_finished_success_a_) + " " + this.host.downloadReciter + " " + this.host.getLocalizedString(R.string.keys__of_) + this.host.downloadTitle + " " + this.host.getLocalizedString(R.string.settings__downloads_audio_finished_success_b);
            }
            this.host.setLogText(msg);
            // A bare resource name: playTrack adds the app_text/ prefix and the section's
            // extension to it.
            wrapperKey = "settings__downloads_audio_finished_success_a_";
        } else {
            String msg;
            MainScreen.getInstance().hideAudioMenu();
            if (this.host.downloadKind == 1) {
                msg = this.host.getLocalizedString(R.string.settings__downloads_audio_finished_error_) + " " + this.host.downloadTitle + this.host.getLocalizedString(R.string.keys__by_reciter_) + " " + this.host.downloadReciter;
            } else {
                msg = this.host.getLocalizedString(R.string.settings__downloads_audio_finished_error_) + " " + this.host.downloadReciter + " " + this.host.getLocalizedString(R.string.keys__of_) + this.host.downloadTitle;
            }
            this.host.setLogText(msg);
            wrapperKey = "settings__downloads_audio_finished_error_";
        }

        // A fresh player announces the result, leaving the paused host.audioPlayer untouched.
        // Constructing it also reloads the shared static section and speaker indices, and their
        // saved copies, from Preferences.
        this.host.audioQueue = new AudioPlayer(this.host.activity);
        DisplayStateCallback notifApp = new DisplayStateCallback(this, nodeWasEnabled, logText, wasPlaying, wasPlayingAudio, wasDialogShown);

        this.host.audioQueue.playNamed(wrapperKey, new ShowNextDialogAction(this, notifApp));
    }

    /**
     * Points host.activeNode at the list the current step browses: at step 2, the selected group
     * for kind 1 or tarajimMenu for kind 3; at step 3, firstLoader; at steps 1 and 4, null with
     * nodeSelected cleared.
     */
    private void prepareStep() {
        PlaylistNode pl;
        if (stepIndex == 2) {
            this.host.nodeSelected = true;
            if (this.host.currentMenu.repeat == 1) {
                pl = this.secondLoader.getCurrent();
            } else if (this.host.currentMenu.repeat == 3)
                pl = this.host.tarajimMenu;
            else
                return;
        } else if (stepIndex == 3) {
            this.host.nodeSelected = true;
            pl = firstLoader;
        } else {
            this.host.nodeSelected = false;
            pl = null;
        }
        this.host.activeNode = pl;
    }

    /**
     * Returns true without moving during a download or at the kind's first step; otherwise steps
     * back and returns false. Example: going from step 4 to step 3 re-voices the selected surah.
     */
    @Override
    public boolean onUp() {
        if (this.host.downloading)
            return true;

        // The first step of each menu kind cannot go further back
        if (this.host.currentMenu.repeat == 1 && stepIndex == 1) {
            return true;

        } else if ((this.host.currentMenu.repeat == 2 || this.host.currentMenu.repeat == 3) && stepIndex == 2) {
            return true;

        } else {
            stepIndex--;
            prepareStep();
            refreshLabels();
        }

        return false;
    }

    /**
     * Moves the selection forward in the current step's list; ignored during a download and at
     * step 4.
     */
    @Override
    public boolean onRight() {
        if (this.host.downloading) return false;
        if (stepIndex >= 4) return false;

        PlaylistNode pl;
        if (stepIndex == 1) {
            pl = secondLoader;
            pl.next();
        } else if (stepIndex == 2) {
            if (this.host.currentMenu.repeat == 1) {
                pl = secondLoader.getCurrent();
                pl.next();
            } else if (this.host.currentMenu.repeat == 2) {
                pl = thirdLoader;
                pl.next();
            } else if (this.host.currentMenu.repeat == 3) {
                pl = this.host.tarajimMenu;
                pl.next();
            }
        } else if (stepIndex == 3) {
            pl = firstLoader;
            pl.next();
        }
        refreshLabels();
        return false;
    }

    /**
     * During a download this cancels instead of moving: it clears the flag, hides the audio menu
     * and voices the stop prompt before ResetToFirstAction runs. Otherwise it mirrors onRight.
     */
    @Override
    public boolean onLeft() {
        if (this.host.downloading) {
            this.host.downloading = false;
            MainScreen.getInstance().hideAudioMenu();
            // The static playing flag is raised before every spoken prompt in this class;
            // completion handlers in this package, such as RestoreCallback, lower it.
            QuranPlayerScreen.playing = true;
            this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_stop), new ResetToFirstAction(this));
            return false;
        }
        if (stepIndex >= 4) return false;

        PlaylistNode pl;
        if (stepIndex == 1) {
            pl = secondLoader;
            pl.previous();
        } else if (stepIndex == 2) {
            if (this.host.currentMenu.repeat == 1) {
                pl = secondLoader.getCurrent();
                pl.previous();
            } else if (this.host.currentMenu.repeat == 2) {
                pl = thirdLoader;
                pl.previous();
            } else if (this.host.currentMenu.repeat == 3) {
                pl = this.host.tarajimMenu;
                pl.previous();
            }
        } else if (stepIndex == 3) {
            pl = firstLoader;
            pl.previous();
        }
        refreshLabels();
        return false;
    }

    /**
     * Steps 2 and 3 show the selected item's title and voice its text as a track name. Each quiet
     * play replaces the previous clip, so quick swipes cut earlier names off. Step 4 writes the
     * confirmation text and plays its prompt, followed by ListeningTargetAction.
     */
    void refreshLabels() {

        if (stepIndex == 1) {
            this.host.setTitleText(this.host.currentMenu.title);
            this.host.setSubtitleText(secondLoader.getCurrent().title);
            // Step 1 voices nothing here and lets the selected group's announcer speak instead.
            this.secondLoader.getCurrent().callback.show(null, null, true);
        } else if (stepIndex == 2) {
            if (this.host.currentMenu.repeat == 1) {
                this.host.setSubtitleText(this.secondLoader.getCurrent().getCurrent().title);
                this.host.audioPlayer.playNamedQuiet(this.secondLoader.getCurrent().getCurrent().text);
            } else if (this.host.currentMenu.repeat == 2) {
                this.host.setSubtitleText(thirdLoader.getCurrent().title);
                this.host.audioPlayer.playNamedQuiet(thirdLoader.getCurrent().text);
            } else if (this.host.currentMenu.repeat == 3) {
                this.host.setSubtitleText(this.host.tarajimMenu.getCurrent().title);
                this.host.audioPlayer.playNamedQuiet(this.host.tarajimMenu.getCurrent().text);
            }
        } else if (stepIndex == 3) {
            this.host.setSubtitleText(firstLoader.getCurrent().title);
            this.host.audioPlayer.playNamedQuiet(firstLoader.getCurrent().text);
        } else if (stepIndex == 4) {
            // Kind 1 reads "surah by reciter"; kinds 2 and 3 read "type of surah".
            if (this.host.currentMenu.repeat == 1)
                this.host.setLogText(this.host.getLocalizedString(R.string.settings__downloads_will_download_) + " " + firstLoader.getCurrent().title + " " + this.host.getLocalizedString(R.string.keys__by_reciter_) + " " + secondLoader.getCurrent().getCurrent().title + "\n" + this.host.getLocalizedString(R.string.settings__downloads_confirm));
            else {
                String type = "";
                if (this.host.currentMenu.repeat == 2)
                    type = thirdLoader.getCurrent().title;
                else if (this.host.currentMenu.repeat == 3)
                    type = this.host.tarajimMenu.getCurrent().title;
                this.host.setLogText(this.host.getLocalizedString(R.string.settings__downloads_will_download_) + " " + type + " " + this.host.getLocalizedString(R.string.keys__of_) + firstLoader.getCurrent().title + "\n" + this.host.getLocalizedString(R.string.settings__downloads_confirm));
            }
            this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_will_download_), new ListeningTargetAction(this));
        }

    }

    @Override
    public boolean onDown() {

        if (this.host.downloading) return false;

        // Disable downloads if no sub element
        if (this.host.currentMenu.repeat == 1 && this.secondLoader.getCurrent().getCurrent() == null) {
            this.host.setLogText(this.host.getLocalizedString(R.string.reciter__empty_list));
            QuranPlayerScreen.playing = true;
            this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.reciter__empty_list), new ResetFlagRefreshAction(this));
            return false;
        }

        // Connectivity is checked here and again at step 4, so a connection lost while confirming
        // still blocks the start.
        if (stepIndex == 3) {
            if (!ConnectivityReceiver.getInstance().isConnected()) {
                this.host.setLogText(this.host.getLocalizedString(R.string.settings__downloads_no_internet_cannot_dl));
                QuranPlayerScreen.playing = true;
                this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_no_internet_cannot_dl), new ResetFlagHideAction(this));
                return false;
            }
            stepIndex++;
            refreshLabels();
        } else if (stepIndex == 4) {
            if (!ConnectivityReceiver.getInstance().isConnected()) {
                this.host.setLogText(this.host.getLocalizedString(R.string.settings__downloads_no_internet_cannot_dl));
                QuranPlayerScreen.playing = true;
                this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_no_internet_cannot_dl), new ResetFlagHideAction2(this));
                return false;
            }
            // Set before the announcement, so gestures made while it plays already take the
            // download branches.
            this.host.downloading = true;
            this.host.setLogText(this.host.getLocalizedString(R.string.settings__downloads_downloading_will_notify));
            QuranPlayerScreen.playing = true;
            this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_downloading_will_notify), new ResetFlagRestartAction(this));
            int reciterType, kind, idx;
            this.host.downloadTitle = firstLoader.getCurrent().title;
            this.host.downloadSubtitle = firstLoader.getCurrent().text;
            this.host.downloadKind = this.host.currentMenu.repeat;
            if (this.host.currentMenu.repeat == 1) {
                this.host.downloadReciter = secondLoader.getCurrent().getCurrent().title;
                this.host.downloadReciterSubtitle = secondLoader.getCurrent().getCurrent().text;
                // The reciter's repeat value, passed on with one subtracted; kinds outside 1 to 3
                // leave -1.
                reciterType = secondLoader.getCurrent().getCurrent().repeat;
            } else if (this.host.currentMenu.repeat == 2) {
                this.host.downloadReciter = thirdLoader.getCurrent().title;
                this.host.downloadReciterSubtitle = thirdLoader.getCurrent().text;
                reciterType = thirdLoader.getCurrent().repeat;
            } else if (this.host.currentMenu.repeat == 3) {
                this.host.downloadReciter = this.host.tarajimMenu.getCurrent().title;
                this.host.downloadReciterSubtitle = this.host.tarajimMenu.getCurrent().text;
                reciterType = this.host.tarajimMenu.getCurrent().repeat;
            } else
                reciterType = -1;
            kind = firstLoader.getCurrent().repeat;
            // For surah 2, setAudioSelection receives kind 2, then 1, then 2, then surah 2's aya
            // count. For the whole-mushaf item (repeat 115) it receives 1, 1, 114 and surah 114's
            // aya count.
            if (kind == 115) {
                kind = 1;
                idx = 114;
            } else
                idx = kind;

            QuranRepository mashaf = QuranRepository.getInstance();
            int ayaCount = mashaf.getSurahAyaCount(idx);

            // Registered before the download starts, so connectivity changes during it reach
            // AudioSettingsCallback; showResult removes it.
            ConnectivityReceiver.getInstance().setListener(new AudioSettingsCallback(this));
            MainScreen.getInstance().setAudioSelection(reciterType - 1, kind, 1, idx, ayaCount, new PlayerListener(this));

        } else {
            // firstLoader, the surah list built with the menus, already holds its 114 items for
            // step 3.
            stepIndex++;
            prepareStep();
            refreshLabels();
        }
        return false;
    }

    /**
     * During a download, writes and voices the progress text with the hint for stopping. Otherwise
     * it appends the whole-mushaf item, picks the kind's first step and shows it.
     */
    @Override
    public boolean init() {
        if (this.host.downloading) {
            String logText;
            if (this.host.downloadKind == 1)
                logText = this.host.getLocalizedString(R.string.settings__downloads_downloading_) + " " + this.host.downloadTitle + " " + this.host.getLocalizedString(R.string.keys__by_reciter_) + " " + this.host.downloadReciter + "\n" + this.host.getLocalizedString(R.string.settings__downloads_left_to_stop);
            else
                logText = this.host.getLocalizedString(R.string.settings__downloads_downloading_) + " " + this.host.downloadReciter + " " + this.host.getLocalizedString(R.string.keys__of_) + this.host.downloadTitle + "\n" + this.host.getLocalizedString(R.string.settings__downloads_left_to_stop);
            this.host.setLogText(logText);
            QuranPlayerScreen.playing = true;
            this.host.audioPlayer.playNamed(this.host.getResourceName(R.string.settings__downloads_downloading_), new ShowNextHizbAction(this));
        } else {
            // The item is created only while the list holds exactly 114 entries, so repeated init
            // calls do not add another.
            if (firstLoader.children.size() == 114) new PlaylistNode(firstLoader, R.string.settings__downloads_all_mashaf, 115, null);
            if (this.host.currentMenu.repeat == 1) stepIndex = 1;
            else {
                stepIndex = 2;
                prepareStep();
            }
            refreshLabels();
        }

        return false;
    }

    /**
     * Repeats the current announcement: progress during a download, otherwise the labels of the
     * current step.
     */
    @Override
    public boolean onDoubleTap() {
        if (this.host.downloading)
            init();
        else
            refreshLabels();
        return false;
    }
}
