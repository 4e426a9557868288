/*
 * Turns touch gestures into moves through a tree of PlaylistNode menus and into control of the
 * owner screen's audio players. Most handlers first check the owner's guards (startupItem, locked,
 * busy), call drainPending to stop any queued announcement, show a gesture image, and then let the
 * current menu's listener veto the gesture before currentMenu changes. Selections write
 * preferences and announce themselves through audioPlayer, handing a callback that continues the
 * flow once the speech ends. A long press runs in order: onLongPress stores the mode from
 * onPlaybackPrepared, onSwipe drags the picker, onLongPressEnd passes picker.value to
 * onSeekChanged, and onTouchEnd clears the mode. Shared state lives on the owner (currentMenu,
 * busy, skipping, inRange, rangeMenu, exitPending) and in the static QuranPlayerScreen.playing and
 * autoPlay flags.
 */
package app.menu;

import android.util.Log;

import java.util.concurrent.TimeUnit;

import app.audio.AudioManagerHelper;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.Analytics;
import app.voice.VoiceController;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.ReadingPosition;
import org.ralvovia.noortaiba.R;

/**
 * Gesture callbacks for GestureHandler.
 * <p>
 * Each method handles a specific gesture (taps, swipes, seeks, touches)
 * and delegates to the enclosing QuranPlayerScreen's state and methods.
 *
 * @see QuranPlayerScreen
 */
class PlayerListener2 implements TouchGestureHandler.GestureListener {
    /**
     * Screen whose fields and methods every handler reads and changes; this listener keeps no menu
     * position of its own.
     */
    final QuranPlayerScreen owner;
    /**
     * The menu nodes below are only compared by identity with owner.currentMenu or its parent, to
     * pick the behaviour for the menu being shown.
     */
    final PlaylistNode surahState;
    final PlaylistNode pageState;
    final PlaylistNode juzState;
    final PlaylistNode hizbState;
    final PlaylistNode juzNavState;
    final PlaylistNode hizbNavState;
    final PlaylistNode ayahState;
    final PlaylistNode juzListState;
    final PlaylistNode bookmarkState;
    final PlaylistNode verseState;
    final PlaylistNode markState;
    final PlaylistNode repeatState;
    final PlaylistNode rangeState;
    final PlaylistNode searchNode;
    final PlaylistNode searchState;
    final PlaylistNode helpState;
    final PlaylistNode rewindState;
    final PlaylistNode exitState;
    final PlaylistNode pauseState;
    final PlaylistNode startState;
    /**
     * Total duration in milliseconds captured by onPlaybackPrepared, used by onSeekChanged mode 2
     * to turn a percentage into a time; zero when the long press was on a list.
     */
    int pendingRepeat;

    /**
     * Only stores references; note the parameter order (pauseState and startState come first)
     * differs from the field order, so callers must pass nodes in this order.
     */
    PlayerListener2(QuranPlayerScreen owner, PlaylistNode pauseState, PlaylistNode startState, PlaylistNode surahState, PlaylistNode pageState, PlaylistNode juzState, PlaylistNode hizbState, PlaylistNode juzNavState, PlaylistNode hizbNavState, PlaylistNode ayahState, PlaylistNode juzListState, PlaylistNode bookmarkState, PlaylistNode verseState, PlaylistNode markState, PlaylistNode repeatState, PlaylistNode rangeState, PlaylistNode searchNode, PlaylistNode searchState, PlaylistNode helpState, PlaylistNode rewindState, PlaylistNode exitState) {
        this.owner = owner;
        this.pauseState = pauseState;
        this.startState = startState;
        this.surahState = surahState;
        this.pageState = pageState;
        this.juzState = juzState;
        this.hizbState = hizbState;
        this.juzNavState = juzNavState;
        this.hizbNavState = hizbNavState;
        this.ayahState = ayahState;
        this.juzListState = juzListState;
        this.bookmarkState = bookmarkState;
        this.verseState = verseState;
        this.markState = markState;
        this.repeatState = repeatState;
        this.rangeState = rangeState;
        this.searchNode = searchNode;
        this.searchState = searchState;
        this.helpState = helpState;
        this.rewindState = rewindState;
        this.exitState = exitState;
    }

    /**
     * 1-finger tap: pause/resume playback.
     */
    @Override
    public void onSingleTap() {
        // While locked a tap only stops voice listening and does nothing else.
        if (owner.locked) {
            VoiceController.getInstance().stopListening();
            return;
        }

        // The tap only acts when nothing is flagged as playing and no announcement is busy;
        // otherwise it falls through to the stop loop below.
        if (!QuranPlayerScreen.playing && !owner.busy) {
            owner.showGestureImage(R.drawable.g_1ft);
            // Toggles the announcement player; if it is neither playing nor paused this step
            // changes nothing.
            if (owner.audioPlayer.isPlaying()) owner.audioPlayer.pause();
            else if (owner.audioPlayer.isPaused()) owner.audioPlayer.resume();
            if (owner.currentMenu == null) return;
            // The menu's listener can consume the tap; false ends handling here.
            if (!owner.currentMenu.listener.onTap()) return;
            // Only a leaf menu reacts further, and of the leaves only pauseState: it toggles the
            // overlay player.
            if (owner.currentMenu.isEmpty()) {
                if (owner.currentMenu == pauseState) {
                    // While the overlay plays, the owner's audio is stopped before the overlay
                    // pauses; a pending resume instead silences audioPlayer and restarts the
                    // overlay.
                    if (owner.overlay.isPlaying()) {
                        owner.stopAudio();
                        owner.overlay.pause();
                    } else if (owner.overlay.isResumePending()) {
                        owner.audioPlayer.stopAndSuppress();
                        owner.overlay.play();
                    }
                }
                return;
            }

            // A tap on a menu with children does nothing beyond the pause/resume above.
            return;
        }
        // stop() runs at least once and again for as long as owner.skipping reads true, so a chain
        // of skipped clips is cut off.
        do {
            owner.audioPlayer.stop();
        } while (owner.skipping);

        // Cleared after stopping so the next tap is handled normally.
        owner.busy = false;

    }

    /**
     * 2- or 3-finger tap.
     */
    @Override
    public void onSingleTapMulti(int distance) {
        // Ignored on the startup item and while locked; it only shows the image, and any distance
        // other than 2 shows the three-finger image.
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(distance == 2 ? R.drawable.g_2ft : R.drawable.g_3ft);
    }

    /**
     * Value chosen with the picker; the mode tells how the value is used.
     */
    public void onSeekChanged(int distance, int referenceMode) {
        // Mode 1: a positive value pauses the audio queue, zero or a negative value plays it.
        if (referenceMode == 1) {
            if (distance > 0) owner.pauseAudioQueue();
            else owner.playAudioQueue();
        } else if (referenceMode == 2) {
            // Mode 2 treats distance as a percentage of pendingRepeat, with integer division: a 25
            // pick on a 200000 ms track shows 50000 ms formatted.
            owner.setLogText(distance + " " + owner.getLocalizedString(R.string.player__keys_per_percent) + "\n" + owner.getLocalizedString(R.string.player__keys_equivalent_to_) + " " + owner.formatTime((pendingRepeat * distance) / 100));
            owner.playMinutes(distance, new PlayerPercentDialog(this, distance));
        } else if (referenceMode == 3) {
            // On the page menu the picker range 0..60 is scaled by ten and 0 is raised to 1, so
            // picks 0, 1 and 60 become pages 1, 10 and 600, and the -1 below turns them into
            // indexes 0, 9 and 599.
            if (owner.currentMenu == pageState) {
                distance *= 10;
                if (distance == 0) distance = 1;
            }
            // Range mode with a range menu routes the pick to owner.rangeMenu instead of the menu
            // on screen.
            if (!owner.inRange || owner.rangeMenu == null) {
                // Picker values are 1-based for most menus, hence the -1 before select; the mark
                // and range pickers start at 0.
                owner.currentMenu.setIndex(owner.currentMenu == markState || owner.currentMenu == rangeState ? distance : distance - 1);
                // Juz and hizb titles go to the log line; every other menu shows the title as
                // subtitle.
                if (owner.currentMenu == juzState || owner.currentMenu == hizbState) {
                    owner.setLogText(owner.currentMenu.getCurrent().title);
                } else {

                    owner.setSubtitleText(owner.currentMenu.getCurrent().title);
                }
                // List menus speak the picked item's text quietly, favourites run the item's own
                // callback, and any other menu plays the picked value through playMinutes.
                if (owner.currentMenu == surahState || owner.currentMenu.getParent() == ayahState || owner.currentMenu == owner.tafsirMenu || owner.currentMenu == juzState || owner.currentMenu == hizbState) {
                    owner.audioPlayer.playNamedQuiet(owner.currentMenu.getCurrent().text);
                } else if (owner.currentMenu == owner.favoritesMenu) {
                    owner.currentMenu.getCurrent().callback.show(owner.currentMenu.getCurrent(), null, true);
                } else {
                    owner.playMinutes(distance, null);
                }
            } else {
                // Range menus are 1-based, as the picker range 1..children.size() set in
                // onPlaybackPrepared shows.
                owner.rangeMenu.setIndex(distance - 1);
                owner.setSubtitleText(owner.rangeMenu.getCurrent().title);
                // Items with a callback show themselves; items without one are only spoken.
                if (owner.rangeMenu.getCurrent().callback != null) {
                    owner.rangeMenu.getCurrent().callback.show(owner.rangeMenu.getCurrent(), null, true);
                } else {
                    owner.audioPlayer.playNamedQuiet(owner.rangeMenu.getCurrent().text);
                }
            }
        }
    }

    /**
     * 1-finger swipe left: move to the previous item of the current menu.
     */
    @Override
    public void onLeft() {
        // Locked swipes are dropped before anything is stopped or shown.
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_1fsl);
        if (owner.currentMenu == null) return;
        if (!owner.currentMenu.listener.onLeft()) return;
        // The root menu has no horizontal movement; onRight treats it the same, except for its
        // exit case.
        if (owner.currentMenu == owner.rootMenu) return;
        if (owner.currentMenu.isEmpty()) {
            // On the pause leaf a left swipe moves the overlay to the previous clip; other leaves
            // ignore it.
            if (owner.currentMenu == pauseState) owner.overlay.playPrevious();
        } else {
            owner.setTitleText(owner.currentMenu.toString());
            // navigateTo below gets getCurrent() read after previous() has run, so this call has
            // to come first.
            owner.setSubtitleText(owner.currentMenu.previous().toString());
            owner.navigateTo(owner.currentMenu.getCurrent());
        }
    }

    /**
     * Multi-finger swipe up.
     */
    public void onSideSwipe(int magnitude) {
        // Only a two-finger swipe does something: it resumes from position 0; other counts just
        // show the image.
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_2fsu);
        if (magnitude == 2) owner.resumeAt(0);
    }

    /**
     * Seek request in milliseconds: mode 1 moves by the value, mode 2 jumps to it.
     */
    public void onSeekRequested(int distance, int mode) {
        AudioPlayer.PlaybackCallback seekCb;
        // The two player menus seek the shared AudioManagerHelper; the reading and pause menus
        // seek the overlay; every other menu ignores the request entirely.
        if (owner.currentMenu != owner.playMenu && owner.currentMenu != owner.listeningMenu) {
            if (owner.currentMenu != owner.readingMenu && owner.currentMenu != pauseState) return;
            if (mode == 1) owner.overlay.seekBy(distance);
            // In the overlay branch mode 2 is a percentage, while the AudioManagerHelper branch
            // below jumps to distance as a position.
            if (mode == 2) owner.overlay.seekToPercent(distance);
            // The callback is chosen here so the announcement below can hand control back to the
            // right player when it ends.
            seekCb = new RewindCallback(this);
        } else {
            if (mode == 1) AudioManagerHelper.getInstance().seekBy(distance);
            if (mode == 2) AudioManagerHelper.getInstance().seekTo(distance);
            seekCb = new StopPlayerCallback(this);
        }
        if (mode == 1) {
            // The sign picks the backward or forward phrase; TimeUnit truncates toward zero, so
            // -15500 ms shows as -15.
            if (distance < 0) {
                owner.setLogText(owner.getLocalizedString(R.string.player__keys_moved_backward_) + " " + (int) TimeUnit.MILLISECONDS.toSeconds(distance) + owner.getLocalizedString(R.string.player__keys_second) + ".");
                // The phrase is spoken first; DelayedCallback receives the distance and the chosen
                // callback to carry on afterwards.
                owner.audioPlayer.playNamed(owner.getResourceName(R.string.player__keys_moved_backward_), new DelayedCallback(this, distance, seekCb));
            } else {
                owner.setLogText(owner.getLocalizedString(R.string.player__keys_moved_forward_) + " " + (int) TimeUnit.MILLISECONDS.toSeconds(distance) + owner.getLocalizedString(R.string.player__keys_second) + ".");
                owner.audioPlayer.playNamed(owner.getResourceName(R.string.player__keys_moved_forward_), new DelayedCallback(this, distance, seekCb));
            }
        } else if (mode == 2) {
            // After a jump the player is paused and its new position read, then announced by
            // playForMillis; ms stays 0 only if the menu changed in between.
            int ms = 0;
            if (owner.currentMenu == owner.playMenu || owner.currentMenu == owner.listeningMenu) {
                if (AudioManagerHelper.getInstance().isPlaying()) AudioManagerHelper.getInstance().pause();
                ms = AudioManagerHelper.getInstance().getPosition();
                AudioManagerHelper.getInstance().getDuration();
            } else if (owner.currentMenu == owner.readingMenu || owner.currentMenu == pauseState) {
                if (owner.overlay.isPlaying()) owner.overlay.pause();
                ms = owner.overlay.getCurrentPosition();
                owner.overlay.getDuration();
            }
            owner.playForMillis(ms, seekCb);
        }
    }

    /**
     * Touch during lock/reciting: wait for playback to finish or skip.
     */
    public void onTouchWhileLocked() {
        // Logs both static flags on entry.
        Log.d("ANAATLOU", ">@@@onTouchedWhenLocked >skippableLock=" + QuranPlayerScreen.playing + " >> keepSkipping=" + QuranPlayerScreen.autoPlay);
        // With a menu present its listener can refuse the skip; with no menu the skip always
        // proceeds.
        if (owner.currentMenu != null && !owner.currentMenu.listener.onSkip()) return;
        boolean tmpCond = true;
        // tellerPaused selects which player is being stopped: the log player used for setting
        // announcements, or the main audioPlayer.
        if (owner.tellerPaused) {
            Log.d("ANAATLOU", ">@@@tellerIsPaused");
            // Keeps stopping while playback is flagged, the last stop() returned true and autoPlay
            // is off; with autoPlay on the loop does not run at all.
            while (QuranPlayerScreen.playing && tmpCond && !QuranPlayerScreen.autoPlay) {
                Log.d("ANAATLOU", ">@@@while skippableLock=" + QuranPlayerScreen.playing + " >> tmpCond=" + tmpCond + " >>=!keepSkipping" + !QuranPlayerScreen.autoPlay);
                tmpCond = owner.logPlayer.stop();
            }
            // Playback is always marked over; without autoPlay the touch ends here.
            QuranPlayerScreen.playing = false;
            if (!QuranPlayerScreen.autoPlay) return;
        } else {
            Log.d("ANAATLOU", ">@@@else");
            while (QuranPlayerScreen.playing && tmpCond && !QuranPlayerScreen.autoPlay) {
                Log.d("ANAATLOU", ">@@@while skippableLock=" + QuranPlayerScreen.playing + " >> tmpCond=" + tmpCond + " >>=!keepSkipping" + !QuranPlayerScreen.autoPlay);
                tmpCond = owner.audioPlayer.stop();
            }
            QuranPlayerScreen.playing = false;
            if (!QuranPlayerScreen.autoPlay)
                return;

        }
        Log.d("ANAATLOU", ">@@@keepSkipping");
        // With autoPlay set, the touch consumes it and leaves playing true, so the next locked
        // touch goes through the stop loop.
        QuranPlayerScreen.autoPlay = false;
        QuranPlayerScreen.playing = true;
    }

    /**
     * 1-finger long tap: sets up the value picker for the current menu,
     * or announces the playback position.
     */
    public int onPlaybackPrepared() {
        // Result: -1 when no pick is possible, 1 when the picker sets a percentage of a player's
        // track, 2 when it picks an item from a list; onLongPress stores it in pickMode.
        int result = -1;
        if (owner.currentMenu == owner.startupItem) return -1;
        if (owner.locked) return -1;
        drainPending();
        owner.showGestureImage(R.drawable.g_1flt);
        pendingRepeat = 0;
        int curSeek = 0;
        boolean skipSpeed = true;

        // Range mode survives only for menus under rewindState or exitState and for the two menus
        // that set it again below; any other long press leaves it.
        if (owner.inRange && owner.currentMenu.getParent() != rewindState && owner.currentMenu.getParent() != exitState && owner.currentMenu != owner.hifdSuraMethod && owner.currentMenu != owner.downloadMenu) {
            owner.inRange = false;
        }
        if (owner.currentMenu == pageState) {
            // 0..60 here is scaled by ten in onSeekChanged to cover pages.
            picker.setRange(0, 60);
        } else if (owner.currentMenu == juzNavState) {
            picker.setRange(1, 30);
        } else if (owner.currentMenu == hizbNavState) {
            picker.setRange(1, 60);
        } else if (owner.currentMenu == juzState) {
            // Eight entries: onConfirm reads 1..4 as the first half of the chosen juz and 5..8 as
            // the second.
            picker.setRange(1, 8);
        } else if (owner.currentMenu == hizbState) {
            picker.setRange(1, 4);
        } else if (owner.currentMenu == owner.ayatMenu || owner.currentMenu == verseState) {
            picker.setRange(1, owner.currentMenu.children.size());
        } else if (owner.currentMenu == owner.hifdSafhaMethod) {
            picker.setRange(1, owner.currentMenu.children.size());
        } else if (owner.currentMenu == owner.hifdSuraMethod) {
            // Setting inRange and rangeMenu makes the release go through the rangeMenu branch of
            // onSeekChanged.
            picker.setRange(1, 114);
            owner.inRange = true;
            owner.rangeMenu = owner.hifdSuraMethod;
        } else if (owner.currentMenu == markState || owner.currentMenu == rangeState) {
            // Zero-based to match the mark and range case in onSeekChanged, which uses the value
            // without subtracting one.
            picker.setRange(0, owner.currentMenu.children.size() - 1);
        } else if (owner.currentMenu == owner.downloadMenu) {
            picker.setRange(1, owner.currentMenu.children.size());
            owner.inRange = true;
            owner.rangeMenu = owner.downloadMenu;
        } else if (owner.currentMenu == owner.favoritesMenu) {
            picker.setRange(1, owner.currentMenu.children.size());
        } else if (owner.currentMenu == surahState) {
            picker.setRange(1, 114);
        } else if (owner.currentMenu == juzListState) {
            picker.setRange(1, 10);
        } else if (owner.currentMenu == owner.playMenu || owner.currentMenu.getParent() != ayahState) {
            if (owner.currentMenu == owner.tafsirMenu) {
                picker.setRange(1, owner.currentMenu.children.size());
            } else if (owner.inRange && owner.rangeMenu != null) {
                picker.setRange(1, owner.rangeMenu.children.size());
            } else if (owner.currentMenu == owner.playMenu || owner.currentMenu == owner.listeningMenu) {
                // The player is paused first so the position read here stays valid while the user
                // drags.
                if (AudioManagerHelper.getInstance().isPlaying()) AudioManagerHelper.getInstance().pause();

                curSeek = AudioManagerHelper.getInstance().getPosition();
                pendingRepeat = AudioManagerHelper.getInstance().getDuration();
                picker.setRange(0, 100);
                skipSpeed = false;
                result = 1;
            } else if (owner.currentMenu == owner.readingMenu || owner.currentMenu == pauseState) {
                if (owner.overlay.isPlaying()) owner.overlay.pause();

                curSeek = owner.overlay.getCurrentPosition();
                pendingRepeat = owner.overlay.getDuration();
                picker.setRange(0, 100);
                skipSpeed = false;
                result = 1;
            } else {

                // Menus with no pick range return without pausing any audio.
                return -1;
            }
        } else {
            picker.setRange(1, owner.currentMenu.children.size());
        }
        owner.pauseAudio();

        // List picks stop here; only the player modes announce the current position.
        if (skipSpeed) return 2;

        owner.setLogText(owner.formatTime(curSeek) + "\n" + owner.getLocalizedString(R.string.player__total_duration_) + " " + owner.formatTime(pendingRepeat));
        // Under one minute the position is spoken with the seconds phrase, e.g. 42000 ms; longer
        // positions go through playForMillis.
        if (curSeek < 60 * 1000)
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.player__keys_the_second_), new DurationPlayCallback(this, curSeek));
        else owner.playForMillis(curSeek, new DurationAction(this));
        return result;
    }

    /**
     * Multi-finger swipe left.
     */
    @Override
    public void onLeftMulti(int direction) {
        // Ignored on the startup item and while locked; it only stops pending speech and shows the
        // image.
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_2fsl);
    }

    /**
     * 1-finger swipe right: move to the next item of the current menu.
     */
    @Override
    public void onRight() {
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_1fsr);
        if (owner.currentMenu == null) return;
        if (!owner.currentMenu.listener.onRight()) return;
        // At the root after an up swipe has armed exitPending, a right swipe leaves recording
        // mode; this has to be checked before the plain root return below.
        if (owner.currentMenu == owner.rootMenu && owner.exitPending) {
            owner.stopRecordingMode();
            return;
        }
        if (owner.currentMenu == owner.rootMenu) return;
        if (owner.currentMenu.isEmpty()) {
            // On the pause leaf a right swipe moves the overlay to the next clip.
            if (owner.currentMenu == pauseState) owner.overlay.playNext();
        } else {
            owner.setTitleText(owner.currentMenu.toString());
            owner.setSubtitleText(owner.currentMenu.next().toString());
            owner.navigateTo(owner.currentMenu.getCurrent());
        }
    }

    /**
     * Multi-finger swipe right.
     */
    @Override
    public void onRightMulti(int magnitude) {
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_2fsr);
        if (magnitude == 2) owner.showReadingMode();
    }

    /**
     * 1-finger double tap: reopen the current menu, or exit from the root menu.
     */
    @Override
    public void onDoubleTap() {
        // The image is shown even when locked, unlike the other one-finger gestures.
        owner.showGestureImage(R.drawable.g_1fdt);
        if (owner.locked) {
            // While locked a double tap shuts the voice controller down instead of stopping
            // listening.
            VoiceController.getInstance().shutdown();
            return;
        }

        drainPending();
        if (owner.currentMenu == null) return;
        if (!owner.currentMenu.listener.onDoubleTap()) return;
        if (owner.currentMenu == owner.rootMenu) {
            // At the root with exit armed the exit phrase is spoken and VersionRefreshCallback
            // continues; otherwise the last announcement is replayed.
            if (owner.exitPending) {
                owner.audioPlayer.playNamed(owner.getResourceName(R.string.exit__app_exiting), new VersionRefreshCallback(this));
            } else {
                owner.audioPlayer.pause();
                owner.audioPlayer.replay();
            }
        } else {
            // Any other menu is presented again from its current state.
            owner.goToMenu(owner.currentMenu);
        }
    }

    /**
     * Multi-finger double tap.
     */
    @Override
    public void onDoubleTapMulti(int magnitude) {
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        // Three fingers only show the image; two also start playback; other counts do nothing.
        if (magnitude == 3) owner.showGestureImage(R.drawable.g_3fdt);
        else if (magnitude == 2) {
            owner.showGestureImage(R.drawable.g_2fdt);
            owner.startPlayback();
        }
    }

    /**
     * 1-finger swipe up: go to the parent menu.
     */
    @Override
    public void onUp() {
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_1fsu);
        // Cleared before the veto checks, so even a refused up swipe resets it.
        owner.pendingNext = false;
        if (owner.currentMenu == null) return;
        if (!owner.currentMenu.listener.onUp()) return;
        if (owner.currentMenu.getParent() == null) return;
        // Marks the menu being left as the parent's current child, so going back down lands on it.
        owner.currentMenu.getParent().selectChild(owner.currentMenu);
        owner.currentMenu = owner.currentMenu.getParent();
        if (owner.currentMenu == owner.rootMenu) {
            // Reaching the root arms exit, so a following right swipe or double tap there acts on
            // the exit.
            owner.exitPending = true;
            owner.setTitleText(owner.getLocalizedString(R.string.exit__app_exiting));
            owner.setLogText(owner.currentMenu.title);
            owner.audioPlayer.playNamed(owner.getResourceName(R.string.exit__app_exiting), new RefreshCallback(this));
        } else {
            owner.goToMenu(owner.currentMenu);
        }
    }

    /**
     * Multi-finger swipe down; with three fingers it toggles mute.
     */
    public void onSettingsChanged(int direction) {
        // Ignored on the startup item and while locked; counts other than 2 and 3 only show the
        // image.
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(R.drawable.g_2fsd);
        if (direction == 2) {
            // Two fingers restart recitation from the first entry.
            owner.pendingIndex = 0;
            owner.startRecitePlayback();
        } else if (direction == 3) {
            owner.audioPlayer.pause();
            boolean muted = !Preferences.getInstance().isMuteOn();
            Preferences.getInstance().setMuteOn(muted);
            int localizedString = muted ? R.string.settings__general_mute_on : R.string.settings__general_mute_off;
            // Setting playing and tellerPaused routes a locked touch in onTouchWhileLocked to the
            // log player speaking the mute state.
            QuranPlayerScreen.playing = true;
            owner.tellerPaused = true;
            owner.logPlayer.playNamedOptions(owner.getResourceName(localizedString), true, false, new StopRecordingCallback(this));
        }
    }

    /**
     * 1-finger swipe down: enter or select the current item.
     */
    public void onConfirm() {
        // While busy a down swipe only cuts the announcement short and is consumed.
        if (owner.busy) {
            do {
                owner.audioPlayer.stop();
            } while (owner.skipping);
            owner.busy = false;
            return;
        }
        if (owner.locked) return;
        owner.showGestureImage(R.drawable.g_1fsd);
        if (owner.currentMenu == null) {
            // With no menu yet, the first down swipe enters startState.
            owner.currentMenu = startState;
            if (!owner.currentMenu.listener.onDown()) return;
        } else {
            if (!owner.currentMenu.listener.onDown()) return;
            // A menu with children descends into its current child; a leaf stays as it is.
            if (!owner.currentMenu.isEmpty()) owner.currentMenu = owner.currentMenu.getCurrent();
        }
        // attach can refuse the node; currentMenu has already changed by then.
        if (!owner.currentMenu.listener.attach(owner.currentMenu)) return;
        if (owner.currentMenu.isEmpty()) {
            // Any leaf stops both players before its action runs.
            AudioManagerHelper.getInstance().stop();

            owner.overlay.pause();
            // Leaves of the surah, ayat, page, juz and hizb lists navigate the text (the final
            // else); every other leaf is a setting or an action chosen by its parent.
            if (owner.currentMenu.getParent() != surahState && owner.currentMenu.getParent() != owner.ayatMenu && owner.currentMenu.getParent() != pageState && owner.currentMenu.getParent() != juzState && owner.currentMenu.getParent() != hizbState) {
                // A leaf two levels below ayahState is a reciter choice.
                if (owner.currentMenu.getParent() != null && owner.currentMenu.getParent().getParent() == ayahState) {
                    // The chosen reciter (its row) is stored zero-based, while bookmark, mark, repeat and range
                    // store the item number as is.
                    Preferences.getInstance().setTilawaAudio(owner.currentMenu.repeat - 1);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new RatingAction(this));
                } else if (owner.currentMenu.getParent() == juzListState) {
                    PlaylistNode ayatNode = owner.currentMenu;
                    // The choice is wrapped in a temporary node whose parent is the list, so an up
                    // swipe returns to the list.
                    owner.tempMenu = new PlaylistNode(null, owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title, -1, new RatingSendHandler(this, ayatNode), new SendFeedbackAction(this));
                    owner.tempMenu.setParent(owner.currentMenu.getParent());
                    owner.currentMenu = owner.tempMenu;
                    owner.goToMenu(owner.currentMenu);
                } else if (owner.currentMenu.getParent() == bookmarkState) {
                    // Stored as the item number, e.g. item 3 stores 3.
                    Preferences.getInstance().setDailyAmount(owner.currentMenu.repeat);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new ShowVersesCallback(this));
                } else if (owner.currentMenu.getParent() == verseState) {
                    int[] fr;
                    int curSura = Preferences.getInstance().getCurrentSura();
                    int curAya = Preferences.getInstance().getCurrentAya();
                    // advanceSteps starts at the current sura and aya and moves by the item's
                    // count; fr holds the sura and aya reached.
                    fr = QuranRepository.getInstance().advanceSteps(curSura, curAya, owner.currentMenu.repeat);
                    // When the current sura is above 50 and the end lands below sura 49, the range
                    // is cut by the steps from sura 1, aya 1 to that end; with a count of 20 and 5
                    // such steps, 15 is stored.
                    if (curSura > 50 && fr[0] < 49) {
                        Log.d("ANAATLOU", "@@@@@ >>> aya[0]=" + fr[0] + " > aya[1]=" + fr[1] + " >> range =" + QuranRepository.getInstance().countStepsBetween(1, 1, fr[0], fr[1]) + " >> sub=" + (owner.currentMenu.repeat - QuranRepository.getInstance().countStepsBetween(1, 1, fr[0], fr[1])));
                        Preferences.getInstance().setHifdRange(owner.currentMenu.repeat - QuranRepository.getInstance().countStepsBetween(1, 1, fr[0], fr[1]));
                    } else
                        Preferences.getInstance().setHifdRange(owner.currentMenu.repeat);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new RestoreMushafCallback(this));
                } else if (owner.currentMenu.getParent() == owner.hifdSafhaMethod) {
                    // Start sura is set from getAyah() and start aya from getPage(), the same
                    // pairing the page branch below uses; the range is the page's ayah count.
                    ReadingPosition firstAya = QuranRepository.getInstance().getPageAyahs(owner.currentMenu.repeat).get(0);
                    int page = QuranRepository.getInstance().getPageAyahs(owner.currentMenu.repeat).size();
                    Preferences.getInstance().setHifdStartSura(firstAya.getAyah());
                    Preferences.getInstance().setHifdStartAya(firstAya.getPage());
                    Preferences.getInstance().setHifdRange(page);
                    MainScreen.getInstance().requestGoToAya(firstAya.getAyah(), firstAya.getPage(), true, false, true, false);
                    owner.loadAyatList();
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new RetryCallback(this));
                } else if (owner.currentMenu.getParent() == owner.hifdSuraMethod) {
                    // A whole sura: starts at aya 1 and covers its full ayah count.
                    int nbrAya = QuranRepository.getInstance().getSurahAyaCount(owner.currentMenu.repeat);
                    Preferences.getInstance().setHifdStartSura(owner.currentMenu.repeat);
                    Preferences.getInstance().setHifdStartAya(1);
                    Preferences.getInstance().setHifdRange(nbrAya);
                    MainScreen.getInstance().requestGoToAya(owner.currentMenu.repeat, 1, true, false, true, false);
                    owner.loadAyatList();
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new PlaylistLoadCallback(this));
                } else if (owner.currentMenu.getParent() == markState) {
                    // The mark list stores the ayah repeat count and the repeat list stores the
                    // pause; both keep the item number as is.
                    Preferences.getInstance().setHifdAyatRepeat(owner.currentMenu.repeat);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new PlaylistSwapCallback2(this));
                } else if (owner.currentMenu.getParent() == repeatState) {
                    Preferences.getInstance().setHifdAyatPause(owner.currentMenu.repeat);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new ReviseCallback(this));
                } else if (owner.currentMenu.getParent() == rangeState) {
                    Preferences.getInstance().setHifdPartRepeat(owner.currentMenu.repeat);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new RevisionMenuCallback2(this));
                } else if (owner.currentMenu.getParent() == owner.revisionListMenu) {
                    Log.d("MashafDL", "in DONW");
                    // The single searchState node is re-parented under whichever revision was
                    // chosen.
                    searchState.setParent(owner.currentMenu);
                    owner.currentMenu = searchState;
                    owner.currentMenu.setIndex(0);
                    owner.goToMenu(owner.currentMenu);
                } else if (owner.currentMenu.getParent() == owner.tafsirMenu) {
                    // Stored zero-based: item 1 stores 0.
                    Preferences.getInstance().setTafsirIndex(owner.currentMenu.repeat - 1);
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new ReloadCallback3(this));
                } else if (owner.currentMenu.getParent() != helpState) {
                    if (owner.currentMenu.getParent() == owner.helpMenu) {
                        if (owner.currentMenu.repeat == 2) {
                            owner.audioPlayer.playNamedQuiet(owner.getResourceName(R.string.help__navigation_1));
                            owner.setTitleRes(R.string.help__navigation_1);
                        } else {
                            QuranPlayerScreen.playing = true;
                            owner.setSubtitleRes(R.string.help__unavailable);
                            owner.audioPlayer.playNamed(owner.getResourceName(R.string.help__unavailable), new ResetCallback(this));
                        }
                    }
                    Analytics.getInstance().logSelectContent(owner.logTitle.getText().toString());
                    // Returns before the shared analytics call at the end so it is not logged
                    // twice.
                    return;
                } else {
                    QuranPlayerScreen.playing = true;
                    owner.setSubtitleText(owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title);
                    owner.audioPlayer.playNamed(owner.getResourceName(R.string.keys__selected_), new ReloadCallbackC(this));
                }
            } else {
                String aName;
                if (owner.currentMenu.getParent() == surahState) {
                    MainScreen.getInstance().requestGoToAya(owner.currentMenu.repeat, 1, true, false, true, false);
                    owner.loadAyatList();
                    aName = owner.getResourceName(R.string.keys__surato_);
                } else if (owner.currentMenu.getParent() == owner.ayatMenu) {
                    // The ayat list passes -1 for the sura and only the item number as the aya.
                    MainScreen.getInstance().requestGoToAya(-1, owner.currentMenu.repeat, true, false, true, false);
                    aName = owner.getResourceName(R.string.keys__alaya_);
                } else if (owner.currentMenu.getParent() == pageState) {
                    // The page's first ayah supplies both values, with getAyah() as the sura and
                    // getPage() as the aya.
                    ReadingPosition firstAya = QuranRepository.getInstance().getPageAyahs(owner.currentMenu.repeat).get(0);
                    int toAyat = firstAya.getPage();
                    int toPage = firstAya.getAyah();
                    MainScreen.getInstance().requestGoToAya(toPage, toAyat, true, false, true, false);
                    owner.loadAyatList();
                    aName = owner.getResourceName(R.string.keys__alsafha_);
                } else if (owner.currentMenu.getParent() == juzState) {

                    int pStart;
                    int pEnd;
                    // Items 1..4 use the juz's first half (juz*2-1) with the item as quarter; 5..8
                    // use juz*2 with item-4: juz 3, item 6 gives 6 and 2.
                    if (owner.currentMenu.repeat <= 4) {
                        pStart = juzNavState.getCurrent().repeat * 2 - 1;
                        pEnd = owner.currentMenu.repeat;
                    } else {
                        pStart = juzNavState.getCurrent().repeat * 2;
                        pEnd = owner.currentMenu.repeat - 4;
                    }
                    int[] outAya = QuranRepository.getInstance().getSuraAyaByJuz(juzNavState.getCurrent().repeat, pStart, pEnd);
                    MainScreen.getInstance().requestGoToAya(outAya[0], outAya[1], true, false, true, false);
                    owner.loadAyatList();
                    aName = owner.getResourceName(R.string.keys__aljuz_);
                    // From here on currentMenu is the juz entry, so the temporary node below takes
                    // that entry's parent.
                    owner.currentMenu = juzNavState.getCurrent();
                } else if (owner.currentMenu.getParent() == hizbState) {
                    int juz = hizbNavState.getCurrent().repeat;
                    int pStart;
                    int pEnd;
                    pEnd = juz;
                    // Half of the hizb number rounded up: 7 and 8 both give 4.
                    pStart = juz / 2 + juz % 2;
                    int[] outAya = QuranRepository.getInstance().getSuraAyaByJuz(pStart, pEnd, owner.currentMenu.repeat);
                    MainScreen.getInstance().requestGoToAya(outAya[0], outAya[1], true, false, true, false);
                    owner.loadAyatList();
                    aName = owner.getResourceName(R.string.keys__alhizb_);
                    owner.currentMenu = hizbNavState.getCurrent();
                } else aName = "";
                // The temporary node holds the announcement name and the chosen node for the
                // options that follow.
                owner.tempMenu = new PlaylistNode(null, owner.getLocalizedString(R.string.keys__selected_) + " " + owner.currentMenu.title, -1, new SelectionOptionsMenu(this, aName, owner.currentMenu), new ResetHizbState(this));
                // Up from it returns to the list the item was chosen from.
                owner.tempMenu.setParentOnly(owner.currentMenu.getParent());
                // A pending surah slot stores the current position as the end point and finishes
                // through that node's up handler instead of opening the options.
                if (owner.pendingSlot != null && owner.pendingSlot == owner.surahNode) {
                    owner.pendingSlot = null;
                    Preferences.getInstance().setEndSura(Preferences.getInstance().getCurrentSura());
                    Preferences.getInstance().setEndAya(Preferences.getInstance().getCurrentAya());
                    owner.surahNode.listener.onUp();
                } else if (owner.pendingSlot != null && owner.pendingSlot == owner.juzNode) {
                    owner.pendingSlot = null;
                    Preferences.getInstance().setStartSura(Preferences.getInstance().getCurrentSura());
                    Preferences.getInstance().setStartAya(Preferences.getInstance().getCurrentAya());
                    owner.juzNode.listener.onDown();
                } else {
                    // A normal selection resets the entry index and step before showing the
                    // options.
                    owner.pendingIndex = 0;
                    Preferences.getInstance().setStep(0);
                    owner.currentMenu = owner.tempMenu;
                    owner.goToMenu(owner.currentMenu);
                }
            }

        } else if (!owner.currentMenu.isEmpty()) owner.goToMenu(owner.currentMenu);
        // Logs whatever the title view shows once the screen has been updated.
        Analytics.getInstance().logSelectContent(owner.logTitle.getText().toString());
    }

    /**
     * Multi-finger long tap.
     */
    @Override
    public void onLongPressMulti(int direction) {
        // Ignored on the startup item and while locked; two fingers open voice commands, any other
        // count only shows the three-finger image.
        if (owner.currentMenu == owner.startupItem) return;
        if (owner.locked) return;
        drainPending();
        owner.showGestureImage(direction == 2 ? R.drawable.g_2flt : R.drawable.g_3flt);
        if (direction == 2) owner.startVoiceCommand();
    }

    /**
     * Shared by most gestures: stops an announcement that is still running so a new gesture is not
     * spoken over; does nothing when not busy.
     */
    void drainPending() {
        if (owner.busy) {
            do {
                owner.audioPlayer.stop();
            } while (owner.skipping);
            owner.busy = false;
        }
    }

    /**
     * Long-press picker: the range set by onPlaybackPrepared, the value chosen by the drag, and
     * the mode onPlaybackPrepared returned (-1 none, 1 player position, 2 list pick).
     */
    final ValuePicker picker = new ValuePicker();
    int pickMode = -1;

    /**
     * Down swipes carry the finger count: one finger enters or selects, more are the shortcuts.
     */
    @Override
    public void onDownMulti(int count) {
        // Counts other than 1 go to onSettingsChanged, which acts only on 2 and 3.
        if (count == 1) onConfirm();
        else onSettingsChanged(count);
    }

    /**
     * Up swipes carry the finger count: one finger goes to the parent, more to the main menu.
     */
    @Override
    public void onUpMulti(int count) {
        // Counts other than 1 go to onSideSwipe, which acts only on 2.
        if (count == 1) onUp();
        else onSideSwipe(count);
    }

    @Override
    public void onLongPress(int x) {
        // Storing the mode lets the drag and the release below know whether a pick is running; -1
        // disables both.
        pickMode = onPlaybackPrepared();
    }

    /**
     * Drag after a long press: the horizontal move across the view picks the value.
     */
    @Override
    public void onSwipe(int x, int y) {
        // Without a long press set up first, drags are ignored.
        if (pickMode == -1) return;
        // ValuePicker takes the finger's x and the view width; the chosen value is shown as
        // subtitle while dragging.
        picker.pick(x, owner.playerView.getWidth());
        owner.setSubtitleText(String.valueOf(picker.value));
    }

    /**
     * Release of the long press: a list pick selects the item (mode 3 of onSeekChanged), and in a
     * player the value is a percentage to seek to (mode 2).
     */
    @Override
    public void onLongPressEnd() {
        // With pickMode -1 the release does nothing.
        if (pickMode == 2) onSeekChanged(picker.value, 3);
        else if (pickMode == 1) onSeekChanged(picker.value, 2);
    }

    /**
     * Every gesture ends here; the picker is cleared for the next one.
     */
    @Override
    public void onTouchEnd() {
        // Reset so a later drag or release without a new long press is ignored.
        pickMode = -1;
    }

    /**
     * Pinch gestures are ignored.
     */
    @Override
    public void onPinch(int x, int y) {
    }

    @Override
    public int getMode() {
        // -1 outside a long-press pick, otherwise the mode onPlaybackPrepared returned.
        return pickMode;
    }
}
