/*
 * Runs a gesture-driven download flow through numbered steps held in stepIndex. currentMenu.repeat
 * chooses the mode: 1 for reciters, 2 for suras, 3 for tarajim. Step 1 picks a reciter group and
 * is used only in reciter mode. Step 2 picks the item, step 3 picks the mosshaf, and step 4
 * confirms and starts the download through DownloadManager. While owner.downloading is set, the
 * gestures instead repeat the progress text or stop the download.
 */
package app.menu;

import app.download.DownloadManager;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

class DownloadFlow extends DoListener {
    /**
     * stepIndex runs from 1 to 4; onUp and onDown keep it inside that range for the current mode.
     */
    int stepIndex; final QuranPlayerScreen owner; final PlaylistNode mosshafNode; final PlaylistNode reciterNode;
    final PlaylistNode suraNode; DownloadFlow(QuranPlayerScreen quranPlayerScreen, PlaylistNode mosshaf, PlaylistNode reciter, PlaylistNode suras) {
        this.owner = quranPlayerScreen;
        this.mosshafNode = mosshaf;
        this.reciterNode = reciter;
        this.suraNode = suras;
    }


    @Override
    public boolean init() {
        if (owner.downloading) {
            String s = "";
            // downloadKind 1 names the title first and then the reciter; any other kind names the
            // reciter first and then the title, joined by the "of" string.
            if (owner.downloadKind == 1) {
                s = owner.getLocalizedString(R.string.settings__downloads_downloading_) + " "
                        + owner.downloadTitle + " " + owner.getLocalizedString(R.string.keys__by_reciter_) + " "
                        + owner.downloadReciter;
            } else {
                s = owner.getLocalizedString(R.string.settings__downloads_downloading_) + " " + owner.downloadReciter + " "
                        + owner.getLocalizedString(R.string.keys__of_) + owner.downloadTitle;
            }
            // The spoken clip covers only the downloading phrase; ReciterTitleCallback handles the
            // rest of the chain.
            owner.setLogText(s + "\n" + owner.getLocalizedString(R.string.settings__downloads_left_to_stop));
            owner.playing = true;
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.settings__downloads_downloading_)
                    , new ReciterTitleCallback(this));
        } else {
            // With exactly 114 children, an extra entry with repeat 115 is created under
            // mosshafNode; onDown treats repeat 115 as a whole-reciter download instead of a
            // single sura.
            if (mosshafNode.children.size() == 114) {
                new PlaylistNode(mosshafNode, R.string.settings__downloads_all_mashaf, 115, null);
            }
            // Reciter mode starts at step 1 to choose the group. Sura and tarajim modes start at
            // step 2 and publish their download menu at once.
            if (owner.currentMenu.repeat == 1) {
                stepIndex = 1;
            } else {
                stepIndex = 2;
                applyStepMode();
            }
            refreshButtons();
        }
        return false;
    }

    /**
     * Sets the download menu for the current step. At step 2 it is the chosen reciter group in
     * mode 1 or tarajimMenu in mode 3. At step 3 it is the mosshaf list. At steps 1 and 4 it is
     * cleared.
     */
    private void applyStepMode() {
        if (stepIndex == 2) {
            owner.hasDownloadMenu = true;
            if (owner.currentMenu.repeat == 1)
                owner.downloadMenu = reciterNode.getCurrent();
            else if (owner.currentMenu.repeat == 3)
                owner.downloadMenu = owner.tarajimMenu;
        } else if (stepIndex == 3) {
            owner.hasDownloadMenu = true;
            owner.downloadMenu = mosshafNode;
        } else {
            owner.hasDownloadMenu = false;
            owner.downloadMenu = null;
        }
    }


    @Override
    public boolean onDoubleTap() {
        // A double tap repeats the progress announcement while downloading; otherwise it
        // re-announces the current step.
        if (owner.downloading)
            init();
        else
            refreshButtons();
        return false;
    }


    @Override
    public boolean onDown() {
        if (owner.downloading)
            return false;
        // In reciter mode an empty reciter group is announced instead of advancing, and autoPlay
        // is cleared so nothing else starts.
        if (owner.currentMenu.repeat == 1 && reciterNode.getCurrent().getCurrent() == null) {
            owner.setLogText(owner.getLocalizedString(R.string.reciter__empty_list));
            owner.playing = true;
            owner.autoPlay = false;
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.reciter__empty_list)
                    , new ResetCallback3(this));
            return false;
        }
        // From step 3 a down gesture moves only to the confirmation at step 4; applyStepMode is
        // not called, so the mosshaf list stays as the download menu until step 4 starts the
        // download.
        if (stepIndex == 3) {
            stepIndex++;
            refreshButtons();
        } else if (stepIndex == 4) {
            owner.setLogText(owner.getLocalizedString(R.string.settings__downloads_deleting_will_notify));
            owner.audioPlayer.playNamedQuiet(owner.getResourceName(R.string.settings__downloads_deleting_will_notify));
            PlaylistNode node = null;
            int selectedId = -1;
            // selectedId is the repeat of the chosen entry, passed on minus one; for example an
            // entry with repeat 5 is sent as 4.
            if (owner.currentMenu.repeat == 1) {
                node = reciterNode.getCurrent();
                selectedId = node.getCurrent().repeat;
            } else if (owner.currentMenu.repeat == 2) {
                node = this.suraNode;
                selectedId = node.getCurrent().repeat;
            } else if (owner.currentMenu.repeat == 3) {
                node = owner.tarajimMenu;
                selectedId = node.getCurrent().repeat;
            }
            // The player view is disabled before the download starts; DownloadListener receives
            // its results.
            owner.playerView.setEnabled(false);
            DownloadListener listener = new DownloadListener(this);
            // The "all" entry with repeat 115 downloads everything for the selected index; any
            // other mosshaf entry downloads with its own repeat as the second argument.
            if (mosshafNode.getCurrent().repeat == 115) {
                DownloadManager.getInstance().downloadReciter(
                        selectedId - 1, listener);
            } else {
                DownloadManager.getInstance().downloadSurah(
                        selectedId - 1, mosshafNode.getCurrent().repeat, listener);
            }
        } else {
            if (stepIndex == 2) {
                // Moving from step 2 to step 3 sets the mosshaf cursor to index 114 before it is
                // spoken.
                mosshafNode.setIndex(114);
            }
            stepIndex++;
            applyStepMode();
            refreshButtons();
        }
        return false;
    }


    @Override
    public boolean onLeft() {
        if (owner.downloading) {
            // A left gesture during a download stops it: it clears the flag, hides the audio menu
            // and announces the stop, and ResetRecitationCallback continues from there.
            owner.downloading = false;
            MainScreen.getInstance().hideAudioMenu();
            owner.playing = true;
            owner.autoPlay = false;
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.settings__downloads_stop)
                    , new ResetRecitationCallback(this));
            return false;
        }
        // At step 4, left and right change nothing, so only down confirms and up steps back.
        if (stepIndex >= 4)
            return false;
        // Left moves the cursor of whichever list the current step and mode show; right below does
        // the same forward.
        if (stepIndex == 1) {
            reciterNode.previous();
        }
        else if (stepIndex == 2) {
            if (owner.currentMenu.repeat == 1) {
                reciterNode.getCurrent().previous();
            } else if (owner.currentMenu.repeat == 2) {
                suraNode.previous();
            } else if (owner.currentMenu.repeat == 3) {
                owner.tarajimMenu.previous();
            }
        } else if (stepIndex == 3) {
            mosshafNode.previous();
        }
        refreshButtons();
        return false;
    }


    @Override
    public boolean onRight() {
        if (owner.downloading) {
            // Unlike left, right does nothing during a download.
            return false;
        }
        if (stepIndex >= 4)
            return false;
        if (stepIndex == 1) {
            reciterNode.next();
        }
        else if (stepIndex == 2) {
            if (owner.currentMenu.repeat == 1) {
                reciterNode.getCurrent().next();
            } else if (owner.currentMenu.repeat == 2) {
                suraNode.next();
            } else  if  (owner.currentMenu.repeat == 3) {
                owner.tarajimMenu.next();
            }
        } else if (stepIndex == 3) {
            mosshafNode.next();
        }
        refreshButtons();
        return false;
    }


    @Override
    public boolean onUp() {
        // Returns true without changing state when there is no earlier step: during a download, at
        // step 1 in reciter mode, or at step 2 in sura and tarajim modes, which have no step 1.
        if (owner.downloading)
            return true;
        if (owner.currentMenu.repeat == 1 && stepIndex == 1)
            return true;
        if ((owner.currentMenu.repeat == 2 || owner.currentMenu.repeat == 3) && stepIndex <= 2)
            return true;
        // For example, going up from step 4 to step 3 republishes the mosshaf list as the download
        // menu and speaks the current mosshaf again.
        stepIndex--;
        applyStepMode();
        refreshButtons();
        return false;
    }




    /**
     * Shows and speaks the current step. Step 1 hands the speech to the reciter group's own menu
     * callback. Steps 2 and 3 speak the current entry quietly. Step 4 builds the confirmation text
     * and chains SourceSelectCallback.
     */
    void refreshButtons() {
        if (stepIndex == 1) {
            owner.setTitleText(owner.currentMenu.title);
            owner.setSubtitleText(reciterNode.getCurrent().title);
            reciterNode.getCurrent().callback.show(null, null, true);
        } else if (stepIndex == 2) {
            if (owner.currentMenu.repeat == 1) {
                owner.setSubtitleText(reciterNode.getCurrent().getCurrent().title);
                owner.audioPlayer.playNamedQuiet(reciterNode.getCurrent().getCurrent().text);
            } else if (owner.currentMenu.repeat == 2) {
                owner.setSubtitleText(suraNode.getCurrent().title);
                owner.audioPlayer.playNamedQuiet(suraNode.getCurrent().text);
            } else if (owner.currentMenu.repeat == 3) {
                owner.setSubtitleText(owner.tarajimMenu.getCurrent().title);
                owner.audioPlayer.playNamedQuiet(owner.tarajimMenu.getCurrent().text);
            }
        } else if (stepIndex == 3) {
            owner.setSubtitleText(mosshafNode.getCurrent().title);
            owner.audioPlayer.playNamedQuiet(mosshafNode.getCurrent().text);
        } else if (stepIndex == 4) {
            String deleteText = "";
            // In reciter mode the text names the mosshaf and then the reciter; the other modes
            // name the sura or tarajim entry and then the mosshaf.
            if (owner.currentMenu.repeat == 1) {
                deleteText = owner.getLocalizedString(R.string.settings__downloads_will_delete_)
                        + " " + mosshafNode.getCurrent().title + " "
                        + owner.getLocalizedString(R.string.keys__by_reciter_) + " "
                        + reciterNode.getCurrent().getCurrent().title
                        + "\n" + owner.getLocalizedString(R.string.settings__downloads_confirm);
                owner.setLogText(deleteText);
            } else {
                PlaylistNode node = null;
                String suraTitle = "";
                if (owner.currentMenu.repeat == 2) {
                    node = suraNode;
                    suraTitle = node.getCurrent().title;
                } else if (owner.currentMenu.repeat == 3) {
                    node = owner.tarajimMenu;
                    suraTitle = node.getCurrent().title;
                }
                deleteText = owner.getLocalizedString(R.string.settings__downloads_will_delete_)
                        + " " + suraTitle + " "
                        + owner.getLocalizedString(R.string.keys__of_) + mosshafNode.getCurrent().title
                        + "\n" + owner.getLocalizedString(R.string.settings__downloads_confirm);
                owner.setLogText(deleteText);
            }
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.settings__downloads_will_delete_)
                    , new SourceSelectCallback(this));
        }
    }

}
