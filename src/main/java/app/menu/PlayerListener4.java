/*
 * Gesture handler for the playback screen. init stops prompt audio, restores the saved reciter or
 * start position, and starts either the player engine (play and listening menus) or the overlay
 * verse reader (reading menu). Taps pause or resume, left and right skip, a downward gesture
 * returns to the previous menu and an upward one leaves for the mode's own menu. Each branch tests
 * screen.currentMenu against playMenu, listeningMenu and readingMenu, so the behavior depends on
 * which menu opened the player.
 */
package app.menu;

import android.util.Log;

import app.audio.AudioManagerHelper;
import app.config.Preferences;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.noortaiba.R;

/**
 * 播放器监听器
 * 处理播放界面的手势：暂停/恢复、前后跳转、返回。
 */
class PlayerListener4 extends DoListener {
    boolean ready;  //是否就绪
    /**
     * Set true by onDown and onUp; init resets it to false.
     */
    boolean halted;  //是否已离开播放界面
    /**
     * Makes the next tap pause even when nothing reports playing; each pause branch of onTap
     * clears it.
     */
    boolean pendingPause;  //是否待暂停
    boolean armed;
    boolean inLoading, hasError, started, notify;
    /**
     * Both saved values are -1 until init copies the stored daily sura and aya.
     */
    int savedAya;  //保存的每日句子号
    int savedSura;  //保存的每日章节号
    final QuranPlayerScreen screen;
    /**
     * Cleared by init; onDown leaves the reading menu only while it is true.
     */
    boolean stopping;
    /**
     * While true, onTap does nothing; the constructor and the engine pause branch set it false.
     */
    boolean suppressed;  //是否忽略点击操作
    /**
     * Zeroed in init whenever a hifd or revision start position is requested.
     */
    int pendingIndex;

    PlayerListener4(QuranPlayerScreen screen) {
        this.suppressed = false;
        this.pendingPause = false;
        this.savedSura = -1;
        this.savedAya = -1;
        this.pendingIndex = 0;
        this.armed = false;
        this.ready = true;
        this.stopping = false;
        this.halted = false;
        this.screen = screen;
    }

    @Override
    public boolean init() {
        Log.d("ANAATLOU", "#####  playerDoListener init");
        ready = true;
        halted = false;
        stopping = false;
        // Silences menu prompts, pauses the overlay reader and stops the engine before the mode is
        // set up, so audio from a previous visit does not carry over.
        screen.audioPlayer.stopAndSuppress();
        screen.overlay.pause();
        AudioManagerHelper.getInstance().stop();
        savedSura = Preferences.getInstance().getDailySura();
        savedAya = Preferences.getInstance().getDailyAya();
        screen.setTitleRes2(R.string.player__player);
        screen.linkPlayerOptions();
        screen.openMenu(screen.currentMenu, null, false);
        // Only hifd mode (1) keeps repeat settings; any other mode clears the repeat flag and
        // count, which the hifd branch below rewrites from the hifd repeat value.
        if (screen.recitePlayMode != 1) {
            Preferences.getInstance().putBoolean("prefTilawaRepeat", false);
            Preferences.getInstance().putInt("prefTilawaRepeatValue", 0);
        }
        if (screen.currentMenu == screen.listeningMenu) {
            // This is the stored value plus one, so selectReciter gets the stored value back. 42
            // to 46 map to selections 0 to 4 (e.g. 44 gives 2); any other value rewrites the
            // preference to 41 (42 here) and selects 0.
            int tarjamaTilawa = Preferences.getInstance().getTarjamaAudio() + 1;
            MainScreen.getInstance().selectReciter(tarjamaTilawa - 1);
            int selec = 0;
            if (tarjamaTilawa == 42) {
                selec = 0;
            } else if (tarjamaTilawa == 43) {
                selec = 1;
            } else if (tarjamaTilawa == 44) {
                selec = 2;
            } else if (tarjamaTilawa == 45) {
                selec = 3;
            } else if (tarjamaTilawa == 46) {
                selec = 4;
            }else {
                Preferences.getInstance().setTarjamaAudio(41);
            }
            MainScreen.getInstance().setTarjamaReciter(selec);
        } else if (screen.currentMenu == screen.playMenu) {
            Log.d("ANAATLOU", "#####  playerDoListener init IN");
            int reciter = Preferences.getInstance().getTilawaAudio();
            // A reciter below 0 or above 41 falls back to reciter 0.
            if(reciter < 0 || reciter > 41)
                reciter = 0;
            MainScreen.getInstance().selectReciter(reciter);
            // Mode 1 (hifd) seeks to the stored hifd start, mode 2 (revision) to the selected
            // revision's start, and daily tilawa mode to the daily position; otherwise the
            // position is left unchanged.
            if (screen.recitePlayMode == 1) {
                int repeat = Preferences.getInstance().getHifdAyatRepeat();
                // A repeat count of 0 turns repeating off; e.g. 3 stores the flag true and the
                // count 3.
                Preferences.getInstance().putBoolean("prefTilawaRepeat", repeat > 0);
                Preferences.getInstance().putInt("prefTilawaRepeatValue", repeat);
                // When pendingMenu equals previousMenu, the seek is skipped and pendingMenu is
                // cleared instead.
                if (screen.pendingMenu != screen.previousMenu) {
                    pendingIndex = 0;
                    MainScreen.getInstance().requestGoToAya(Preferences.getInstance().getHifdStartSura(), Preferences.getInstance().getHifdStartAya(), true, false, true, false);
                } else
                    screen.pendingMenu = null;
            } else if (screen.recitePlayMode == 2) {
                pendingIndex = 0;
                MainScreen.getInstance().requestGoToAya(screen.selectedHifd.sura_start, screen.selectedHifd.aya_start, true, false, true, false);
            } else if((Preferences.getInstance().getTilawaMode() == 1)) {
                MainScreen.getInstance().requestGoToAya(Preferences.getInstance().getDailySura(), Preferences.getInstance().getDailyAya(), true, false, true, false);
            }
        } else if (screen.currentMenu == screen.readingMenu) {

        }
        // Engine-based menus start with a silent cue handled by PlayerPrepareCallback; the reading
        // menu speaks the preparing prompt and at the same time starts the overlay at the current
        // sura and aya with PlayerListener3.
        if (screen.currentMenu == screen.listeningMenu || screen.currentMenu == screen.playMenu) {
            screen.audioPlayer.playSilentCue(new PlayerPrepareCallback(this));
        } else {
            screen.audioPlayer.playNamed(screen.getResourceName(R.string.player__preparing),
                    new PlayerRetryCallback(this));
            screen.overlay.playVerseWithListener(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya(),
                    new PlayerListener3(this));
        }
        return false;
    }

    /**
     * Reannounces the current menu, then restarts engine playback, or in the reading menu stops
     * prompts and replays the overlay.
     */
    @Override
    public boolean onDoubleTap() {
        screen.openMenu(screen.currentMenu, null, false);
        if(screen.currentMenu == screen.playMenu || screen.currentMenu == screen.listeningMenu) {
            AudioManagerHelper.getInstance().restart();
            AudioManagerHelper.getInstance().resume();
        }
        else if(screen.currentMenu == screen.readingMenu) {
            screen.audioPlayer.stopAndSuppress();
            screen.overlay.replay();
        }
        return false;
    }

    /**
     * Leaves playback for the parent menu: stops all audio, schedules the cache check 200 ms
     * later, pauses whatever still plays, and selects the player item in previousMenu before
     * making it current.
     */
    @Override
    public boolean onDown() {
        // In the reading menu this gesture is ignored unless stopping is set, and init always
        // clears stopping.
        if (!stopping && (screen.currentMenu == screen.readingMenu)) {
            return false;
        }
        screen.audioPlayer.stopAndSuppress();
        screen.overlay.stop();
        halted = true;
        AudioManagerHelper.getInstance().pause();
        screen.delayHandler.postDelayed(screen.cacheCheckTask, 200);
        pauseIfPlaying();
        screen.previousMenu.selectChild(screen.currentMenu);
        screen.currentMenu = screen.previousMenu;
        screen.goToMenu(screen.currentMenu);
        return false;
    }

    /**
     * Each skip first silences menu prompts; left steps back through the engine or rewinds the
     * overlay, and in other menus only the silencing happens.
     */
    @Override
    public boolean onLeft() {
        screen.audioPlayer.stopAndSuppress();
        if (screen.currentMenu == screen.playMenu || screen.currentMenu == screen.listeningMenu) {
            AudioManagerHelper.getInstance().skipBackward();
        } else if (screen.currentMenu == screen.readingMenu) {
            screen.overlay.rewind();
        }
        return false;
    }

    /**
     * Mirror of onLeft: the engine skips forward, the overlay fast-forwards.
     */
    @Override
    public boolean onRight() {
        screen.audioPlayer.stopAndSuppress();
        if (screen.currentMenu == screen.playMenu || screen.currentMenu == screen.listeningMenu) {
            AudioManagerHelper.getInstance().skipForward();
        } else if (screen.currentMenu == screen.readingMenu) {
            screen.overlay.fastForward();
        }
        return false;
    }

    /**
     * Returns true, unlike every other handler here, which returns false.
     */
    @Override
    public boolean onSkip() {
        return true;
    }

    /**
     * Toggles pause and resume. Pausing wins when audio is playing or pendingPause is set; in the
     * reading menu a resume happens only when the overlay reports a pending resume. Other menus
     * ignore the tap.
     */
    @Override
    public boolean onTap() {
        if (suppressed) {
            return false;
        }
        if (screen.currentMenu == screen.playMenu || screen.currentMenu == screen.listeningMenu) {
            if (AudioManagerHelper.getInstance().isPlaying() || pendingPause) {
                pendingPause = false;
                AudioManagerHelper.getInstance().stop();
                screen.stopAudio();
                screen.setTitleRes(R.string.keys__paused);
                suppressed = false;
                return false;
            }
            screen.audioPlayer.stopAndSuppress();
            AudioManagerHelper.getInstance().resume();
        } else if (screen.currentMenu == screen.readingMenu) {
            if (screen.overlay.isPlaying() || pendingPause) {
                pendingPause = false;
                screen.stopAudio();
                screen.overlay.pause();
                screen.setTitleRes(R.string.keys__paused);
                return false;
            } else {
                if (!screen.overlay.isResumePending()) {
                    return false;
                }

                screen.audioPlayer.stopAndSuppress();
                screen.overlay.play();
            }
        } else {
            return false;
        }
        // Reached only after a resume in the engine or reading branch, so the title switches back
        // to playing.
        screen.setTitleRes(R.string.player__playing);
        return false;
    }

    /**
     * Leaves the player entirely: closes MainScreen menus, stops audio, schedules the cache check,
     * then opens the add-hifd menu (mode 1), resumes the revision (mode 2), opens the daily menu
     * in daily tilawa mode, or goes back.
     */
    @Override
    public boolean onUp() {
        halted = true;
        MainScreen.getInstance().closeMenus();
        screen.audioPlayer.stopAndSuppress();
        screen.overlay.stop();
        AudioManagerHelper.getInstance().pause();
        screen.delayHandler.postDelayed(screen.cacheCheckTask, 200);
        if(screen.recitePlayMode == 1)
            screen.openAddHifdMenu();
        else if(screen.recitePlayMode == 2)
            screen.resumeRevision();
        else if((Preferences.getInstance().getTilawaMode() == 1))
            screen.openDailyMenu();
        else
            screen.goBack();
        return false;
    }

    /**
     * Pauses only what is actually playing, the engine in play and listening menus and the overlay
     * elsewhere; when idle it returns early and leaves the title unchanged.
     */
    public void pauseIfPlaying() {
        if (screen.currentMenu == screen.playMenu || screen.currentMenu == screen.listeningMenu) {
            if (!AudioManagerHelper.getInstance().isPlaying()) {
                return;
            }
            screen.stopAudio();
            AudioManagerHelper.getInstance().stop();
        } else {
            if (!screen.overlay.isPlaying()) {
                return;
            }
            screen.stopAudio();
            screen.overlay.pause();
        }
        screen.setTitleRes(R.string.keys__paused);
    }
}
