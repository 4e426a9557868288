/*
 * Runs an eyes-free player screen. It builds a tree of PlaylistNode menus covering the Quran
 * index, reciters, wird, tafsir, settings, help and about pages, and speaks each prompt through
 * audioPlayer while showing it in three text levels. A gesture listener and a voice listener move
 * currentMenu through the tree. Most open methods set currentMenu, call its listener's init and
 * then announce it. A separate logPlayer speaks the app-level start, pause, resume and exit
 * prompts. bindViews must run before buildMenus, because it creates the gesture handler and the
 * shared listeners that buildMenus wires into the tree.
 */
package app.menu;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import app.audio.AudioController;
import app.audio.AudioManagerHelper;
import app.audio.MediaSessionHelper;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.support.AccessibilityProvider;
import app.support.Analytics;
import app.support.ConnectivityReceiver;
import app.support.QuranConfig;
import app.voice.VoiceController;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;
import me.grantland.widget.AutofitTextView;
import org.ralvovia.mashafui.MainScreen;
import org.ralvovia.model.Bookmark;
import org.ralvovia.model.Hifd;
import org.ralvovia.noortaiba.R;

/* UI/controller for playing recording of the Quran */
public class QuranPlayerScreen {

    /**
     * Static, and shared by getResourceName and stringResourceId. The constructor sets it before
     * bindViews, which already needs string lookups through initActions.
     */
    private static Resources resources;
    final Activity activity;

    /*
     * Player controller components
     */
    AudioPlayer logPlayer;
    /**
     * Speaks menu prompts, numbers and labels. It is created in buildMenus together with
     * logPlayer, so nothing may play audio before buildMenus has run.
     */
    protected AudioPlayer audioPlayer;
    /**
     * Created in bindViews on playerView. buildMenus later gives it the navigation listener, whose
     * onTouchEnd is called by resumeAt and resumeRevision.
     */
    TouchGestureHandler gestureHandler;

    String[] suraNames;
    Handler handler = new Handler();
    boolean busy = false;
    /**
     * Posts cacheCheckTask 200 ms later after each stop sequence: in resumeAt, onExit,
     * startPlayback, startVoiceCommand and pausePlayback, once per call.
     */
    Handler delayHandler = new Handler();
    Runnable cacheCheckTask = new CacheCheckRunnable(this);
    Runnable refreshAdsTask = new RefreshTask(this);
    boolean stopped = false;
    boolean selectionChanged = false;
    /**
     * Static flag set true when the views are bound and cleared again by onExit.
     */
    public static boolean blocking;

    /*
     * Current playlist state
     */
    PlaylistNode currentMenu;
    PlaylistNode pendingNode;
    PlaylistNode pendingItem = null;
    /**
     * Static. Cleared on the start paths and by resumeAt, and set when a prompt sequence begins,
     * as in startVoiceCommand and resumePlayback.
     */
    public static boolean playing;
    PlaylistNode recordingEndedMenu;
    boolean started = false;
    PlaylistNode feedbackMenu;
    PlaylistNode aboutMenu;
    PlaylistNode favoritesMenu;
    public boolean navigating = false;
    /**
     * When false, the next showGestureImage call shows nothing and only resets this to true.
     * resumeAt and startPlayback set it false.
     */
    boolean skipImageChange = true;
    int selectedAya;
    int selectedSura;
    ObjectAnimator gestureAnimator;
    boolean suppressed = false;
    AudioPlayer audioQueue;

    /**
     * Set by pausePlayback. resumePlayback does nothing until it is true.
     */
    boolean wasPaused = false;
    int pendingIndex;
    /**
     * Static. startRecitePlayback sets playing to its negation before each start prompt.
     */
    public static boolean autoPlay;
    /**
     * This field and the next four record what pausePlayback found at the moment of pausing: the
     * overlay's pause result, the audio queue's pause result, the audio manager state,
     * audioPlayer's own pause result and the media session state.
     */
    boolean savedControllerPlaying;
    boolean savedAudioPaused;
    boolean savedAudioActive;
    boolean savedQueuePlaying;
    boolean savedSessionActive;
    String pendingSubtitle;
    String pendingTitle;
    String pendingLabel;
    String pendingMessage;
    /*
     * Tree of navigation menus
     */
    PlaylistNode rootMenu;
    PlaylistNode playMenu;
    PlaylistNode indexMenu;
    PlaylistNode readingMenu;
    PlaylistNode listeningMenu;
    PlaylistNode playerOptionsMenu;
    PlaylistNode ayatMenu;
    PlaylistNode changeFasilaMenu;
    PlaylistNode mosshafDownloadMenu;
    private PlaylistNode dailyMenu;
    PlaylistNode hifdMenu;
    PlaylistNode hifdSuraMethod;
    PlaylistNode hifdSafhaMethod;
    PlaylistNode revisionMenu;
    PlaylistNode revisionListMenu;
    PlaylistNode tarajimMenu;
    private PlaylistNode wirdMenu;
    PlaylistNode settingsMenu;
    PlaylistNode updateMenu;
    PlaylistNode helpMenu;
    PlaylistNode saveFileMenu;
    PlaylistNode blankMenu;
    private PlaylistNode hifdAddMenu;
    PlaylistNode speedMenu;
    PlaylistNode recordRecordMenu;
    PlaylistNode blackscreenMenu;
    PlaylistNode muteMenu;
    PlaylistNode wakeMenu;

    /*
     * Views and related controllers
     */
    Finished doneCallback;
    protected View playerView;
    private ImageView gestureImage;
    private View tellerView;
    /* UI components */
    private AutofitTextView logParent;
    AutofitTextView logTitle;
    AutofitTextView logDescription;
    /**
     * Copy of logDescription's text, taken by pausePlayback; it starts out empty.
     */
    String savedLogText = "";
    /**
     * Shown or hidden by setLogVisible.
     */
    private View blackScreen;
    private View blocker;

    /**
     * Stopped by most entry points before they switch menus, and paused by both pausePlayback and
     * resumePlayback.
     */
    AudioController overlay;

    /**
     * Picks the branch in startRecitePlayback. 1 speaks the memorisation prompt, 2 the revision
     * prompt, and any other value takes the daily or plain playback path.
     */
    int recitePlayMode = 0;
    boolean pendingResume = false;
    boolean pendingStart = false;
    PlaylistNode startupItem;
    PlaylistNode hifdAyatMethod;
    Hifd selectedHifd = null;
    boolean skipping, locked, downloading, hasDownloadMenu, nodeSelected, wifiOnly, wizardActive, wizardVisible, gestureEnabled, swipeEnabled;
    boolean connecting, sending, exitPending, inRange, pendingNext, tellerPaused, quickList, portraitPending, loading;
    boolean recordStopPending, recordStopped, recordingActive, resumeOnFinish, backEnabled;
    String downloadTitle, downloadSubtitle, downloadReciter, downloadReciterSubtitle, reciterKey, stopKey;
    int downloadKind;
    PlaylistNode downloadMenu, activeNode, previousMenu, favoritesReturn, rangeMenu, pendingSlot, surahNode, juzNode;
    PlaylistNode tafsirMenu, tempMenu, pendingMenu;

    /**
     * Order matters here. resources is set first so that string lookups work. bindViews then
     * creates the views, the gesture handler and the shared listeners. Only after that can
     * buildMenus wire them into the menu tree and create both audio players.
     */
    public QuranPlayerScreen(Activity activity) {
        this.activity = activity;
        resources = activity.getResources();
        Analytics.getInstance().init(activity);
        // Seeds the selection from saved state. loadAyatList reads the sura from Preferences
        // directly, not from this field.
        selectedSura = Preferences.getInstance().getCurrentSura();
        selectedAya = Preferences.getInstance().getCurrentAya();
        android.util.Log.d("ANAATLOU", ">> selected_aya = " + selectedAya + " >> selected_sura = " + selectedSura);
        try {
            // On NameNotFoundException the stack trace is printed and basePath keeps its previous
            // value.
            QuranConfig.basePath = activity.getPackageManager().getPackageInfo(activity.getPackageName(),0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        bindViews();
        // playerView exists only once bindViews has run, so this line must come after it.
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        // Mute is always switched off when the screen is created, whatever was saved.
        Preferences.getInstance().setMuteOn(false);
        // The black screen view is shown from the start when its preference is on.
        if(Preferences.getInstance().isBlackscreenOn())
            setLogVisible(true);
        buildMenus();
        // Before the app has been initiated, startLoading takes the setup path; otherwise
        // showStartScreen speaks the normal start prompt. Both need audioPlayer from buildMenus.
        if(!Preferences.getInstance().isAppInitiated())
            startLoading();
        else
            showStartScreen();
    }

    /**
     * Rebuilds favoritesMenu from the stored bookmarks; a null list leaves it empty after the
     * reset. Items are numbered from 1, so a third bookmark at sura 2, aya 255 gets a label that
     * starts "[3]" and goes on with the sura name, the aya number and its page. suraNames is
     * indexed by sura minus one, so it must be loaded first, and buildMenus does that before its
     * first call.
     */
    final void loadBookmarks() {
        favoritesMenu.reset();
        List<Bookmark> bookmarks = Bookmark.listAll();
        if(bookmarks == null)
            return;
        int index = 0;
        for(Bookmark bookmark : bookmarks) {
            ++index;
            // The page is worked out once per bookmark and used both in the label and by the
            // bookmark's callback.
            int page = QuranRepository.getInstance().getPageOfAya(bookmark.sura, bookmark.aya);
            new PlaylistNode(favoritesMenu,
                    "[" + index + "] " + getLocalizedString(R.string.keys__surato_) + " " + suraNames[bookmark.sura-1] + ", " + getLocalizedString(R.string.keys__alaya_) + " " + bookmark.aya + ", " + getLocalizedString(R.string.keys__alsafha_) + " " + page,
                    index, new BookmarkCallback2(this, bookmark, page), favoriteState);
        }
    }

    /**
     * Clears revisionListMenu and adds one item per stored memorisation record, numbered from 1 in
     * list order.
     */
    final void loadHifdList() {
        List<Hifd> hifdList = Hifd.listAll();
        revisionListMenu.reset();
        for (int i=0; i < hifdList.size(); i++)
            addHifdItem(revisionListMenu, hifdList.get(i), i+1);
    }

    /**
     * Refills ayatMenu for the sura saved in Preferences, with one item per aya numbered from 1; a
     * sura of 7 ayat gives items 1 to 7. The index is reset to 0 so that selection restarts at the
     * first item.
     */
    final void loadAyatList() {
        ayatMenu.reset();
        int last = QuranRepository.getInstance().getSurahAyaCount(Preferences.getInstance().getCurrentSura());
        Log.d("ANAATLOU", "setNewAyatList > last=" + last + " >> crnt=" + ayatMenu.index);
        ayatMenu.setIndex(0);
        for (int aya = 1; aya <= last; aya++) {
            new PlaylistNode(ayatMenu, getLocalizedString(R.string.keys__alaya_) + " " + aya, aya, new AlayaCallback2(this), null);
        }
    }

    /**
     * First-run path. A parentless startupItem, whose listener runs the setup wizard, becomes
     * currentMenu. playerView is disabled while the starting prompt plays, and the end of that
     * prompt goes to EnableButtonCallback2.
     */
    private void startLoading() {
        playing = false;
        pendingResume = false;
        pendingStart = false;
        startupItem = new PlaylistNode(null, "", -1, "", new InitWizardMenu(this));
        setTitleRes2(R.string.start__starting);
        playerView.setEnabled(false);
        audioPlayer.playNamed(getResourceName(R.string.start__starting), new EnableButtonCallback2(this));
        currentMenu = startupItem;
        // Silences logPlayer so that only the starting prompt is heard.
        logPlayer.stopAndSuppress();
    }

    /**
     * When languageId matches LanguageManager.currentSpeaker, the speaker's track is loaded first;
     * otherwise the default track is. The binder receives the other loader and the fallback, so
     * both stay reachable from the result of the first load.
     */
    final void playWithFallback(int languageId, AudioPlayer.TrackLoader speakerTrack, AudioPlayer.TrackLoader defaultTrack, AudioPlayer.PlaybackCallback fallback) {
        if(languageId == LanguageManager.currentSpeaker)
            speakerTrack.loadTrack(new RecorderBinder(this, defaultTrack, fallback));
        else
            defaultTrack.loadTrack(new RecorderBinderAlt(this, speakerTrack, fallback));
    }

    /**
     * Memorisation items get an empty title. Their spoken text comes from
     * RevisionDescriptionBuilder using the item number, and HifdSetter receives the record itself.
     */
    void addHifdItem(PlaylistNode parent, Hifd hifd, int index) {
        new PlaylistNode(parent, "", index,
                new RevisionDescriptionBuilder(this, index, hifd),
                new HifdSetter(this, hifd));
    }

    /**
     * Toggles the black screen view. Hiding it uses GONE, so it then takes no layout space.
     */
    void setLogVisible(boolean visible) {
        blackScreen.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * A false skipImageChange swallows exactly one call: it resets the flag and shows nothing.
     * Otherwise the image is set, and gestureAnimator fades it from opaque to transparent over 500
     * ms.
     */
    final void showGestureImage(int imageId) {
        if(skipImageChange) {
            gestureImage.setImageResource(imageId);
            gestureAnimator.start();
        } else
            skipImageChange = true;
    }
    /**
     * pausePlayback runs first, because it returns at once when logPlayer is null. The
     * stopAndSuppress calls then cut off the paused prompt it starts. Setting logPlayer to null
     * makes later pausePlayback calls do nothing.
     */
    public void onDestroy() {
        pausePlayback();
        logPlayer.stopAndSuppress();
        audioPlayer.stopAndSuppress();
        logPlayer = null;
    }
    /**
     * Only a short vibration; no playback state changes here.
     */
    public void pauseAudio() {
        LanguageManager.getInstance().vibrateShort();
    }
    /**
     * Only a long vibration, as with pauseAudio.
     */
    public void resumeAudio() {
        LanguageManager.getInstance().vibrateLong();
    }
    /**
     * Only a double vibration.
     */
    public void stopAudio() {
        LanguageManager.getInstance().vibrateDouble();
    }
    /**
     * Must run before buildMenus. It finds the views, creates the gesture handler and the
     * animator, and through initActions creates the listeners that the menu tree uses.
     */
    public void bindViews() {
        blocker = activity.findViewById(R.id.blocker);
        blocker.setVisibility(View.GONE);
        blackScreen = activity.findViewById(R.id.blackScreen);
        blackScreen.setVisibility(View.GONE);
        MainScreen.getInstance().closeMenus();
        AudioManagerHelper.getInstance().stop();
        playerView = activity.findViewById(R.id.gestureOverlayView);
        tellerView = activity.findViewById(R.id.tellerView);
        MainScreen.getInstance().closeSideBars();
        int offsetYDP = 150;

        Resources r = activity.getResources();
        // Converts 150 dp to pixels for this display; at a density of 2.0 that is 300 px. The
        // result becomes the top margin of both the page canvas and the slider container, so both
        // move down by the same amount.
        int heightDP = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, offsetYDP, r.getDisplayMetrics());
        RelativeLayout mashaf_canvas = (RelativeLayout) activity.findViewById(R.id.mashaf_canvas);
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mashaf_canvas.getLayoutParams();
        layoutParams1.setMargins(0,heightDP,0,0);
        mashaf_canvas.setLayoutParams(layoutParams1);

        RelativeLayout sliderCont = (RelativeLayout) activity.findViewById(R.id.sliderContainerLayout);
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) sliderCont.getLayoutParams();
        layoutParams2.setMargins(0,heightDP,0,0);
        sliderCont.setLayoutParams(layoutParams2);

        View fasilaView = activity.findViewById(R.id.main_fasila);
        // Hides the main_fasila view and, next, the footer menu. The ahkam slider is made
        // INVISIBLE instead, so unlike the other two it keeps its layout space.
        fasilaView.setVisibility(View.GONE);

        View footerView = activity.findViewById(R.id.footerMenu);
        footerView.setVisibility(View.GONE);
        View ahkamSliderView = activity.findViewById(R.id.menu_main_ahkam_slider);
        ahkamSliderView.setVisibility(View.INVISIBLE);

        tellerView.setVisibility(View.VISIBLE);
        // blocking stays true until onExit clears it.
        blocking = true;
        overlay = new AudioController(this.activity);

        logParent = (AutofitTextView) activity.findViewById(R.id.logParent);
        logTitle = (AutofitTextView) activity.findViewById(R.id.logTitle);
        logDescription = (AutofitTextView) activity.findViewById(R.id.logDescription);
        // setLogText returns early for this empty literal. setSubtitleText below still clears and
        // hides logDescription.
        setLogText("");
        setSubtitleText("");
        gestureHandler = new TouchGestureHandler(playerView);
        gestureImage = (ImageView) activity.findViewById(R.id.gesture_image);
        // Fades gestureImage from alpha 1 to 0 each time showGestureImage starts it.
        gestureAnimator = ObjectAnimator.ofFloat(gestureImage, View.ALPHA, 1f, 0f);
        gestureAnimator.setDuration(500);
        // Runs last here and creates the listeners that buildMenus passes to menu nodes.
        initActions();
    }

    /**
     * Creates the listeners that several nodes share. favoriteState wraps a parentless play item,
     * and the other four are attached to nodes in buildMenus.
     */
    private void initActions()
    {
        PlaylistNode playItem = new PlaylistNode(null, getLocalizedString(R.string.favorites__aya_selected), -1, new BookmarkSelector(this), new RestartPlaybackState(this));
        favoriteState = new FavoriteAyahState(this, playItem);
        playerListener = new PlayerListener4(this);
        recordingTask = new RecordingTask(this);
        feedbackRecordMenu = new FeedbackRecordMenu(this);
        revisionRecordMenu = new RevisionRecordMenu(this);
    }

    /**
     * Set by initActions and used as the listener of recordingEndedMenu.
     */
    private DoListener revisionRecordMenu;
    /**
     * Set by initActions and used as the listener of feedbackMenu.
     */
    private DoListener feedbackRecordMenu;
    /**
     * Shared by recordRecordMenu and the three send-feedback items.
     */
    private DoListener recordingTask;
    /**
     * Shared by playMenu, readingMenu and listeningMenu.
     */
    private DoListener playerListener;
    /**
     * Given to every bookmark item that loadBookmarks builds.
     */
    private DoListener favoriteState;
    /**
     * Returns to rootMenu after stopping every audio source and closing the side menus. A
     * nodeIndex of -1 keeps the position of the root's current child; any other value goes to
     * setIndex on that child, so resumeAt(2) passes 2. skipImageChange is set false, and the
     * navigation listener's onTouchEnd then runs with the root as currentMenu.
     */
    public void resumeAt(int nodeIndex) {
        pendingNode = null;
        suppressed = false;
        playerView.setEnabled(true);
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        pendingResume = false;
        MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        AudioManagerHelper.getInstance().stop();
        delayHandler.postDelayed(cacheCheckTask, 200);
        overlay.stop();
        audioPlayer.stopAndSuppress();
        currentMenu = rootMenu;
        if(nodeIndex != -1)
            currentMenu.getCurrent().setIndex(nodeIndex);
        skipImageChange = false;
        gestureHandler.getListener().onTouchEnd();
        playing = false;
    }
    /**
     * Splits the milliseconds into whole minutes and leftover seconds, speaks the minutes, and
     * hands the seconds to MinuteAction. For 125000 ms that is 2 minutes and 125 - 120 = 5
     * seconds.
     */
    public void playForMillis(int millis, AudioPlayer.PlaybackCallback callback) {
        int minutes = (int) TimeUnit.MILLISECONDS.toMinutes(millis);
        int seconds = (int) (TimeUnit.MILLISECONDS.toSeconds(millis) -
                TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)));
        playMinutes(minutes, new MinuteAction(this, seconds, callback));
    }

    /**
     * Speaks a number by chaining audio files named numbers/N, or numbers_and/aN when keepHundreds
     * is set, and drops the sign. Values below 20, round tens, round hundreds and 1000 play as one
     * file. Other values play their first part, and a callback gets the full value to go on.
     * Values of 2000 or more play nothing, and callback is not called.
     */
    public void playNumberAudio(int number, boolean keepHundreds, AudioPlayer.PlaybackCallback callback) {
        int absNumber = Math.abs(number);
        String prefix = "";
        if(keepHundreds)
            prefix = "_and";
        String letter = "";
        if(keepHundreds)
            letter = "a";
        if(absNumber < 20) {
            audioPlayer.playNamed("numbers" + prefix + "/" + letter + absNumber, callback);
            return;
        }
        if(absNumber < 100) {
            // For 45 the unit comes first: numbers/5 plays and NumbersCallback receives 45. For 40
            // the tens file plays directly.
            int unit = absNumber % 10;
            if(unit != 0) {
                audioPlayer.playNamed("numbers" + prefix + "/" + letter + unit,
                        new NumbersCallback(this, absNumber, callback));
                return;
            }
            audioPlayer.playNamed("numbers" + prefix + "/" + letter + absNumber, callback);
            return;
        }
        if(absNumber < 1000) {
            // hundred holds the remainder below 100. For 345 it is 45, so numbers/300 plays first
            // and SurahPageCallback receives 345; 300 plays as a single file.
            int hundred = absNumber % 100;
            if(hundred != 0) {
                audioPlayer.playNamed("numbers" + prefix + "/" + letter + (absNumber - hundred),
                        new SurahPageCallback(this, absNumber, callback));
                return;
            }
            audioPlayer.playNamed("numbers" + prefix + "/" + letter + absNumber, callback);
            return;
        }
        if(absNumber < 2000) {
            // For 1500, thousand is 500, so numbers/1000 plays first and PageNumberCallback
            // receives 1500.
            int thousand = absNumber % 1000;
            if(thousand != 0) {
                audioPlayer.playNamed("numbers" + prefix + "/" + letter + (absNumber - thousand),
                        new PageNumberCallback(this, absNumber, callback));
                return;
            }
            audioPlayer.playNamed("numbers" + prefix + "/" + letter + absNumber, callback);
        }
    }

    void navigateTo(PlaylistNode node) {
        openMenu(node, null, true);
    }

    void navigateWithCallback(PlaylistNode node, AudioPlayer.PlaybackCallback callback) {
        openMenu(node, callback, true);
    }

    /**
     * A node with a callback decides for itself how to show, given the continuation and the append
     * flag. Otherwise its text is played as an audio name, such as suwar/surah_2 for a sura item.
     * With no text, the continuation runs at once so that callers' chains still complete.
     */
    void openMenu(PlaylistNode node, AudioPlayer.PlaybackCallback callback, boolean append) {
        if(node.callback != null)
            node.callback.show(node, callback, append);
        else {
            String resource = node.text;
            if(resource != null && resource != "")
                audioPlayer.playNamed(resource, callback);
            else if(callback != null)
                callback.onFinished();
        }
    }

    /**
     * Adds to the description line and shows it; unlike setLogText it keeps the text already
     * there.
     */
    void appendLog(String text) {
        logDescription.append(text);
        logDescription.setVisibility(View.VISIBLE);
    }

    /**
     * Picks a spoken label from the whole days elapsed, rounded down, so a date 36 hours ago gives
     * 1 and the one-day label. From 3 days on, the generic label plays and ShowSettingCallback
     * gets the count to speak. A future date gives a negative count, which is below 3, so the
     * generic label plays on its own.
     */
    public void playDateLabel(Date date, AudioPlayer.PlaybackCallback callback) {
        Date currentDate = new Date();
        long diff = currentDate.getTime() - date.getTime();
        int diffDays = (int) TimeUnit.MILLISECONDS.toDays(diff);
        int resourceId = R.string.keys__before_;
        if(diffDays == 0)
            resourceId = R.string.keys__today;
        else if(diffDays == 1)
            resourceId = R.string.keys__before_1_day;
        else if(diffDays == 2)
            resourceId = R.string.keys__before_2_day;

        if(diffDays < 3)
            audioPlayer.playNamed(getResourceName(resourceId), callback);
        else
            audioPlayer.playNamed(getResourceName(resourceId),
                    new ShowSettingCallback(this, diffDays, callback));
    }

    /**
     * An empty array completes at once. Otherwise only the first entry is spoken here, parsed with
     * Integer.valueOf, which throws NumberFormatException on non-numeric text.
     * DecimalChoiceCallback gets the whole array for the rest.
     */
    public void playNumbers(String[] numbers, AudioPlayer.PlaybackCallback callback) {
        if(numbers.length == 0) {
            if(callback != null)
                callback.onFinished();
            return;
        }
        playNumberAudio(Integer.valueOf(numbers[0]), false,
                new DecimalChoiceCallback(this, numbers, callback));
    }

    /**
     * Looks a string up by its entry name at run time; Resources.getIdentifier returns 0 when
     * there is no such string.
     */
    public int stringResourceId(String key) {
        return resources.getIdentifier(key, "string", this.activity.getPackageName());
    }

    /**
     * Formats the value as a date, so only minutes and seconds survive. 125000 ms gives "02:05",
     * and so does 3725000 ms because the hour is dropped. Uses UTC, so no zone offset applies.
     */
    public String formatTime(int ms) {
        Date date = new Date(ms);
        DateFormat formatter = new SimpleDateFormat("mm:ss");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(date);
    }

    /**
     * Shuts the screen down for leaving. It drops the voice listener, stops the session, the audio
     * manager and the overlay, clears blocking, disables input and pauses playback. The closing
     * prompt then plays on logPlayer, and its end goes to ExitCallback.
     */
    public void onExit() {
        MediaSessionHelper.getInstance().stop();
        VoiceController.getInstance().setListener(null);
        AudioManagerHelper.getInstance().stop();
        delayHandler.postDelayed(cacheCheckTask, 200);
        overlay.stop();
        blocking = false;
        playerView.setEnabled(false);
        pausePlayback();
        logPlayer.playNamed(getResourceName(R.string.exit__app_closing), new ExitCallback(this));
    }

    /**
     * Minutes are spoken as a plain number, so the 2000 limit of playNumberAudio applies.
     */
    public void playMinutes(int minutes, AudioPlayer.PlaybackCallback callback) {
        playNumberAudio(minutes, false, callback);
    }
    void goToMenu(PlaylistNode node) {
        goToMenuWithCallback(node, null);
    }

    /**
     * When node.isEmpty() is true, the node is announced as a subtitle and appended. Otherwise the
     * node's title becomes the top line and its current child's title the subtitle. The node then
     * opens without append, and ApplySelectionCallback holds that child and the caller's
     * continuation.
     */
    void goToMenuWithCallback(PlaylistNode node, AudioPlayer.PlaybackCallback callback) {
        if(node.isEmpty()) {
            setSubtitleText(node.title);
            openMenu(node, callback, true);
        } else {
            setTitleText(node.title);
            PlaylistNode parent = node.getCurrent();
            setSubtitleText(parent.title);
            openMenu(node, new ApplySelectionCallback(this, parent, callback), false);
        }
    }

    /**
     * Down in the player opens its options (previousMenu), which hold only the player entered: they announce its
     * place, then offer to add the aya to favorites. The options return to the same menu (favoritesReturn).
     */
    void linkPlayerOptions() {
        playerOptionsMenu.reset();
        // Adds currentMenu straight to the children list, so its own parent stays unchanged.
        playerOptionsMenu.children.add(currentMenu);
        previousMenu = favoritesReturn = playerOptionsMenu;
    }

    /**
     * Same steps as the other open methods: make the menu current, let its listener init, then
     * announce it.
     */
    public void openAboutMenu() {
        currentMenu = aboutMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }

    /**
     * Writes the localised string to the description line, logDescription, through setLogText.
     */
    void setTitleRes(int resourceId) {
        setLogText(getLocalizedString(resourceId));
    }

    void setLogText(String text) {
        if(text == "")
            return;
        // Replaces the text rather than adding to it; appendLog adds instead.
        logDescription.setText(text);
        logDescription.setVisibility(View.VISIBLE);
    }

    public void openDailyMenu() {
        currentMenu = dailyMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }

    /**
     * Sets the top line, logParent, from a string resource, which also clears the lower lines.
     */
    void setTitleRes2(int resourceId) {
        setTitleText(getLocalizedString(resourceId));
    }

    /**
     * Top of the three text levels. Setting a title clears and hides both the subtitle and the
     * description, so set the title before the others.
     */
    void setTitleText(String text) {
        if(text != "")
            logParent.setText(text);
        logTitle.setText("");
        logTitle.setVisibility(View.GONE);
        logDescription.setText("");
        logDescription.setVisibility(View.GONE);
    }

    public void openFavoritesMenu() {
        currentMenu = favoritesMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }

    void setSubtitleRes(int resourceId) {
        setSubtitleText(getLocalizedString(resourceId));
    }

    /**
     * Middle level: shows the subtitle and clears the description below it, leaving the title as
     * it is.
     */
    void setSubtitleText(String text) {
        if(text != "") {
            logTitle.setText(text);
            logTitle.setVisibility(View.VISIBLE);
        }
        logDescription.setText("");
        logDescription.setVisibility(View.GONE);
    }

    /**
     * Opens the help branch. It selects helpMenu within its parent, resets it to its first topic
     * and makes that topic current before attaching the listener.
     */
    public void startPlayback() {
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        audioPlayer.stopAndSuppress();
        AudioManagerHelper.getInstance().stop();
        delayHandler.postDelayed(cacheCheckTask, 200);
        overlay.stop();
        // helpMenu was built under mainMenu, so this is the main menu.
        currentMenu = helpMenu.getParent();
        currentMenu.selectChild(helpMenu);
        helpMenu.setIndex(0);
        currentMenu = helpMenu.getCurrent();
        skipImageChange = false;
        // attach, not init: the help topics share one listener, which must show this topic's text.
        currentMenu.listener.attach(currentMenu);
    }
    /**
     * Any value other than 1 dims the view to 10% alpha.
     */
    public void setGestureAlpha(int alpha) {
        playerView.setAlpha((alpha == 1) ? 1f : 0.1f);
    }
    /**
     * The resource id becomes its entry name, and LanguageManager looks the text up by that name.
     */
    public String getLocalizedString(int resourceId) {
        return LanguageManager.getInstance().getText(getResourceName(resourceId));
    }
    public void openHifdMenu() {
        currentMenu = hifdMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }
    /**
     * Resources.getResourceEntryName throws NotFoundException for an unknown id.
     */
    public String getResourceName(int resourceId) {
        return resources.getResourceEntryName(resourceId);
    }
    /**
     * Unlike the other open methods, this one does not announce the menu; calling init is its only
     * step.
     */
    public void openAddHifdMenu() {
        currentMenu = hifdAddMenu;
        currentMenu.listener.init();
    }
    public void openIndexMenu() {
        currentMenu = indexMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }
    /**
     * Returns to the root and keeps its current position.
     */
    public void goBack() {
        resumeAt(-1);
    }
    /**
     * Side menus are closed only when coming from outside the reading and listening modes, so
     * switching between those two keeps them open. navigating is set before the listener inits.
     */
    public void showReadingMode() {
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        if((currentMenu != readingMenu) && (currentMenu != listeningMenu))
            MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        currentMenu = readingMenu;
        navigating = true;
        currentMenu.listener.init();
    }
    public void showListeningMode() {
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        if((currentMenu != listeningMenu) && (currentMenu != readingMenu))
            MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        currentMenu = listeningMenu;
        navigating = true;
        currentMenu.listener.init();
    }

    /**
     * Enters playMenu. Modes 1 and 2 speak the memorisation or revision prompt and continue in
     * StartPlayerCallback. In any other mode, tilawa mode 1 first moves to the daily sura and aya
     * and then speaks the daily prompt, and every other case goes straight to playMenu's listener.
     * playing is set to !autoPlay before each prompt.
     */
    public void startRecitePlayback() {
        android.util.Log.d("ANAATLOU", "#####  gotoRecite");
        AudioManagerHelper.getInstance().stop();
        overlay.stop();
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        currentMenu = playMenu;
        navigating = true;
        if(recitePlayMode == 1) {
            setTitleRes2(R.string.hifd__play);
            playing = !autoPlay;
            audioPlayer.playNamed(getResourceName(R.string.hifd__play), new StartPlayerCallback(this));
        } else if(recitePlayMode == 2) {
            setTitleRes2(R.string.revision__play);
            playing = !autoPlay;
            audioPlayer.playNamed(getResourceName(R.string.revision__play), new StartPlayerCallback(this));
        } else {
            if (Preferences.getInstance().getTilawaMode() == 1) {
                MainScreen.getInstance().requestGoToAya(Preferences.getInstance().getDailySura(), Preferences.getInstance().getDailyAya(), true, false, true, false);
                setTitleRes2(R.string.daily__play);
                playing = !autoPlay;
                audioPlayer.playNamed(getResourceName(R.string.daily__play), new StartPlayerCallback(this));
            } else {
                currentMenu.listener.init();
            }
        }
    }

    /*
     * Display the menu that allows editing and playing user's revisions
     */

    public void openRevisionMenu() {
        currentMenu = revisionMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }
    /**
     * Makes revisionMenu's current child the active menu without calling init, then lets the
     * navigation listener react as it does at the end of a touch.
     */
    public void resumeRevision() {
        currentMenu = revisionMenu.getCurrent();
        gestureHandler.getListener().onTouchEnd();
    }

    public void openSettingsMenu() {
        currentMenu = settingsMenu;
        currentMenu.listener.init();
        goToMenu(currentMenu);
    }

    /**
     * Stops everything and then speaks the start prompt in both cases. With a connection, the
     * description asks the user to talk after the beep and TalkAfterBeepAction continues. Without
     * one, it shows the connection error and ShowConnectionStateAction follows.
     */
    public void startVoiceCommand() {
        playerView.setKeepScreenOn(Preferences.getInstance().isForceScreenOn());
        MainScreen.getInstance().closeMenus();
        MediaSessionHelper.getInstance().stop();
        audioPlayer.stopAndSuppress();
        AudioManagerHelper.getInstance().stop();
        delayHandler.postDelayed(cacheCheckTask, 200);
        overlay.stop();
        if (ConnectivityReceiver.getInstance().isConnected()) {
            playing = true;
            setSubtitleRes(R.string.vc__start);
            setTitleRes(R.string.vc__talk_after_beep);
            audioPlayer.playNamed(getResourceName(R.string.vc__start), new TalkAfterBeepAction(this));
        } else {
            playing = true;
            setSubtitleRes(R.string.vc__start);
            setTitleRes(R.string.player__connection_error);
            audioPlayer.playNamed(getResourceName(R.string.vc__start), new ShowConnectionStateAction(this));
        }
    }

    /*
     * Generate the structure of the playlist
     */
    public void buildMenus() {
        // Both players are created here, so startLoading and showStartScreen can only run after
        // buildMenus, which the constructor's order ensures.
        audioPlayer = new AudioPlayer(this.activity);
        logPlayer = new AudioPlayer(this.activity);

        // rootMenu carries the exit confirmation. mainMenu under it holds eight branches: index,
        // reciter, wird, tafsir, tarajim, settings, help and about.
        rootMenu = new PlaylistNode(null, R.string.exit__confirm, -1, null);
        PlaylistNode mainMenu = new PlaylistNode(rootMenu, R.string.main__menu, -1, null);

        /* Index Menu */
        indexMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.index__menu), -1, new MenuOptionListener(this), new AyaSelectionItem(this));
        // Must be filled before the sura loops and before loadBookmarks, which index it by sura
        // minus one.
        suraNames = QuranRepository.getInstance().getSurahNames();
        PlaylistNode surahMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.index__select_surah), -1, new SurahSelectCallback2(this), new PreviousAyaListener(this));
        // 114 sura items with indices 1 to 114, each with the audio name suwar/surah_N that
        // openMenu plays.
        for (int surah = 0; surah < 114; surah++) {
            new PlaylistNode(surahMenu, getLocalizedString(R.string.keys__surato_) + " " + suraNames[surah], surah + 1, "suwar/surah_" + (surah + 1), null);
        }
        ayatMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.index__select_ayah), -1, new AyahSelectCallback(this), new PlayerBackAction(this));
        // Fills ayatMenu as soon as it exists, for the sura saved in Preferences.
        loadAyatList();
        PlaylistNode safhaMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.index__select_safha), -1, new SafhaSelector(this), new NextPageAction(this));
        // 604 page items with indices 1 to 604.
        for (int page = 0; page < 604; page++) {
            new PlaylistNode(safhaMenu, getLocalizedString(R.string.keys__alsafha_) + " " + (page + 1), page + 1, new AlsafhaCallback(this), null);
        }
        /* eighth Menu */
        PlaylistNode eighthMenu = new PlaylistNode(null, R.string.index__select_eighth, -1, new MenuStateHandler(this));
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_1, 1, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_2, 2, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_3, 3, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_4, 4, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_5, 5, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_6, 6, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_7, 7, null);
        new PlaylistNode(eighthMenu, R.string.keys__al_eighth_8, 8, null);
        PlaylistNode juzMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.index__select_juz), -1, new JuzPicker(this), new PlayPreviousSurah(this, eighthMenu));
        // 30 juz items with indices 1 to 30.
        for (int i = 0; i < 30; i++) {
            new PlaylistNode(juzMenu, getLocalizedString(R.string.keys__aljuz_) + " " + (i + 1), i + 1, new PlayJuzDialog(this), null);
        }
        // eighthMenu was built with no parent, so it is not among juzMenu's children. This links
        // it upward, and PlayPreviousSurah also holds it.
        eighthMenu.setParentOnly(juzMenu);
        /* quarter Menu */
        PlaylistNode quarterMenu = new PlaylistNode(null, R.string.index__select_quarter, -1, new MenuStateHandler(this));
        new PlaylistNode(quarterMenu, R.string.keys__al_quarter_1, 1, null);
        new PlaylistNode(quarterMenu, R.string.keys__al_quarter_2, 2, null);
        new PlaylistNode(quarterMenu, R.string.keys__al_quarter_3, 3, null);
        new PlaylistNode(quarterMenu, R.string.keys__al_quarter_4, 4, null);
        PlaylistNode hizbMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.index__select_hizb), -1, new SelectHizbAction(this), new PlayAyahRepeatState(this, quarterMenu));
        // 60 hizb items with indices 1 to 60.
        for (int i = 0; i < 60; i++) {
            new PlaylistNode(hizbMenu, getLocalizedString(R.string.keys__alhizb_) + " " + (i + 1), i + 1, new HizbMenuListener(this), null);
        }
        // As with the eighths, the four quarters are linked up to hizbMenu without being one of
        // its children.
        quarterMenu.setParentOnly(hizbMenu);
        // Filled by loadBookmarks right away, so favoriteState from initActions must already
        // exist.
        favoritesMenu = new PlaylistNode(indexMenu, getLocalizedString(R.string.favorites__menu), -1, new BookmarksMenuAction(this), null);
        loadBookmarks();

        /*
         * Reciter Menu
         */
        PlaylistNode reciterMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.reciter__select_reciter), -1, new ReciterSelectListener(this), null);
        PlaylistNode quranMenu = new PlaylistNode(reciterMenu, getLocalizedString(R.string.reciter__riwayat_hafs), 1, new RiwayatHafsCallback(this), null);
        // Hafs reciters come from rows 0 to 38 of qiraatList, skipping rows whose column 4 is
        // "-1". Each item keeps its row number plus one as index and audio name, so a skipped row
        // leaves a gap in the indices. QuranConfig.fontIndex picks the name column.
        for (int i = 0; i < 39; i++) {
            if (!QuranConfig.qiraatList[i][4].equals("-1")) {
                String reciterName = QuranConfig.qiraatList[i][QuranConfig.fontIndex];
                new PlaylistNode(quranMenu, reciterName, i + 1, "reciters/reciter_" + (i + 1), null);
            }
        }
        PlaylistNode warshMenu = new PlaylistNode(reciterMenu, getLocalizedString(R.string.reciter__riwayat_warsh), 2, new RiwayatWarshCallback(this), null);
        // Warsh uses rows 40 and 41 only, giving indices 41 and 42.
        for (int i = 40; i < 42; i++) {
            String reciterName = QuranConfig.qiraatList[i][QuranConfig.fontIndex];
            new PlaylistNode(warshMenu, reciterName, i + 1, "reciters/reciter_" + (i + 1), null);
        }
        new PlaylistNode(reciterMenu, getLocalizedString(R.string.reciter__riwayat_qaloon), 3, new RiwayatQaloonCallback(this), new RiwayatListener(this));
        // Shared by the tashih item and by the daily notification and statistics items. Assigning
        // langListener again later does not change nodes already built.
        DoListener langListener = new ListUnavailableDialog(this);
        /* Wird Menu */
        wirdMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.wird__menu), 3, new WirdDialog(this), null);
        /* Daily Menu */
        dailyMenu = new PlaylistNode(wirdMenu, R.string.daily__list, 1, new ToggleFeatureTask(this));
        /* Hifd Menu */
        hifdMenu = new PlaylistNode(wirdMenu, R.string.hifd__menu, 2, new StartupTask(this));
        /* Revision Menu */
        revisionMenu = new PlaylistNode(wirdMenu, getLocalizedString(R.string.revision__menu), 3, new RevisionMenuCallback(this), new ContinuePlayOption(this));
        /* Tashih Menu */
        new PlaylistNode(wirdMenu, R.string.tasheeh__menu, 4, langListener);

        /** Daily Menu **/

        new PlaylistNode(dailyMenu, getLocalizedString(R.string.daily__play_info_), 1, new DailyNotifyDialog(this), new ResetProgressMenu(this));
        changeFasilaMenu = new PlaylistNode(dailyMenu, getLocalizedString(R.string.daily__change_fasila), 2, new ChangeFasilaAction(this), new PlayHizbState(this));
        PlaylistNode dailyCountMenu = new PlaylistNode(dailyMenu, getLocalizedString(R.string.daily__amount), 3, new DailyAmountHandler(this), new CurrentAyaListener(this));
        // Daily amount choices 0, 1 and 2.
        new PlaylistNode(dailyCountMenu, R.string.daily__amount_0, 0, null);
        new PlaylistNode(dailyCountMenu, R.string.daily__amount_1, 1, null);
        new PlaylistNode(dailyCountMenu, R.string.daily__amount_2, 2, null);
        new PlaylistNode(dailyMenu, R.string.daily__notification, 4, langListener);
        new PlaylistNode(dailyMenu, R.string.daily__statistics, 5, langListener);

        /** Hifd Menu **/
        PlaylistNode hifdContinueMenu = new PlaylistNode(hifdMenu, R.string.hifd__continue, 1, new AutoPlayListener(this));
        // Passed on later to PlayAyahAction for playMenu.
        PlaylistNode continueMenu = new PlaylistNode(hifdContinueMenu, getLocalizedString(R.string.hifd__continue), -1, new HifdContinueOption(this), new InitTask(this));
        PlaylistNode hifdMethodMenu = new PlaylistNode(null, R.string.hifd__select_method, -1, new PreferenceInitTask(this));
        // The method menu is linked up to hifdMenu without being one of its children; the select
        // item reaches it through SetModeTask.
        hifdMethodMenu.setParentOnly(hifdMenu);
        new PlaylistNode(hifdMenu, R.string.hifd__select, 2, new SetModeTask(this, hifdMethodMenu));
        hifdAyatMethod = new PlaylistNode(hifdMethodMenu, R.string.hifd__select_method_ayat, 1, new HifdSelectState(this));
        PlaylistNode hifdAyatMenu = new PlaylistNode(hifdAyatMethod, R.string.hifd__select_range, -1, new PlayNextAyah(this));
        // Range choices 1 to 20, each label ending in a space.
        for(int i=1; i <= 20; i++)
            new PlaylistNode(hifdAyatMenu, i+" ", i, new ResumePlaybackDialog(this), null);
        hifdSafhaMethod = new PlaylistNode(null, R.string.hifd__select_safha, -1, new PageSelectState(this));
        hifdSafhaMethod.setParentOnly(hifdMethodMenu);
        new PlaylistNode(hifdMethodMenu, R.string.hifd__select_method_page, 2, new MethodPageState(this));
        // Page choices 1 to 604 for the page method.
        for(int i=1; i <= 604; i++)
            new PlaylistNode(hifdSafhaMethod, i+" ", i, new SelectionPicker(this), null);
        hifdSuraMethod = new PlaylistNode(null, R.string.hifd__select_sura, -1, new SuraSelectState(this));
        hifdSuraMethod.setParentOnly(hifdMethodMenu);
        new PlaylistNode(hifdMethodMenu, R.string.hifd__select_method_sura, 3, new RepeatPlaybackState(this));
        // Sura choices with audio names, as in the index.
        for(int i=0; i < 114; i++)
            new PlaylistNode(hifdSuraMethod, getLocalizedString(R.string.keys__surato_) + " " + suraNames[i], i+1, "suwar/surah_" + (i+1), null);
        PlaylistNode hifdAyatRepeatMenu = new PlaylistNode(null, R.string.hifd__select_ayat_repeat, -1, new PlayRepeatState(this));
        // Repeat counts 0 to 20. The repeat, pause and increment menus form a chain linked upward
        // with setParentOnly, and the repeat menu itself has no parent.
        for(int i=0; i <= 20; i++)
            new PlaylistNode(hifdAyatRepeatMenu, i+" ", i, new RepeatHandler(this), null);
        // Pause choices: 0 for no pause and 1 for pause on.
        PlaylistNode hifdAyatPauseMenu = new PlaylistNode(null, R.string.hifd__select_ayat_pause, -1, new PlayStopState(this));
        hifdAyatPauseMenu.setParentOnly(hifdAyatRepeatMenu);
        new PlaylistNode(hifdAyatPauseMenu, R.string.hifd__select_no_pause, 0, null);
        new PlaylistNode(hifdAyatPauseMenu, R.string.hifd__select_ayat_pause_on, 1, null);
        // Increment counts 0 to 20 follow, each item with its own RepeatHandler, as in the repeat
        // menu.
        PlaylistNode hifdAyatIncrementMenu = new PlaylistNode(null, R.string.hifd__select_part_repeat, -1, new NextAyaListener(this));
        hifdAyatIncrementMenu.setParentOnly(hifdAyatPauseMenu);
        for(int i=0; i <= 20; i++)
            new PlaylistNode(hifdAyatIncrementMenu, i+" ", i, new RepeatHandler(this), null);

        new PlaylistNode(hifdMenu, R.string.hifd__add, 3, new AddHifdCallbacks(this));
        PlaylistNode jumpHowMenu = new PlaylistNode(null, R.string.hifd__jump_how, -1, new JumpAction(this));
        // Private and parentless; in this class it is reached only through openAddHifdMenu, and
        // jumpHowMenu goes to its listener.
        hifdAddMenu = new PlaylistNode(null, R.string.hifd__add, -1, new HifdAddAction(this, jumpHowMenu));

        /** Revision Menu **/
        revisionListMenu = new PlaylistNode(revisionMenu, R.string.revision__list, 1, new KeysListAction(this));
        // Must come after revisionListMenu is created, since loadHifdList resets and fills it.
        loadHifdList();
        // Parentless, with an empty title; it is handed to the navigation listener below. Play,
        // record and delete are items 1 to 3, and record leads on to play, record and delete items
        // of its own.
        PlaylistNode editMenu = new PlaylistNode(null, "", -1, new RiwayatCallback(this), new PlaybackAction(this));
        new PlaylistNode(editMenu, R.string.revision__play, 1, new ResetSafhaAction(this));
        PlaylistNode recordMenu = new PlaylistNode(editMenu, R.string.revision__record, 2, new FileExistsListener(this));
        new PlaylistNode(editMenu, R.string.revision__delete, 3, new DeleteRevisionListener(this));
        new PlaylistNode(recordMenu, R.string.revision__record_play, 1, new ListenDialog(this, recordMenu));
        recordRecordMenu = new PlaylistNode(recordMenu, R.string.revision__record_record, 2, recordingTask);
        new PlaylistNode(recordMenu, R.string.revision__record_delete, 3, new DeleteRecordTask(this));

        // Parentless menu whose only item replays through ListenDialog with recordMenu.
        recordingEndedMenu = new PlaylistNode(null, R.string.feedback__recording_eneded, -1, revisionRecordMenu);
        new PlaylistNode(recordingEndedMenu, R.string.feedback__recording_listen_to, -1, new ListenDialog(this, recordMenu));

        tafsirMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.tafasir__menu), -1, new TafsirMenuItem(this), null);
        // The single tafsir item uses index 100.
        new PlaylistNode(tafsirMenu, R.string.tafasir__tafsir_saadi, 100, null);
        /* Tarajim Menu */
        tarajimMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.tarajim__menu), -1, new MenuShowAction(this), new EmptyListState(this));
        /* Audio Menu */
        playMenu = new PlaylistNode(null, "", -1, new PlayAyahAction(this, continueMenu), playerListener);
        // The three player menus share playerListener, and each is linked upward: playMenu to
        // reciterMenu, readingMenu to tafsirMenu and listeningMenu to tarajimMenu.
        playMenu.setParentOnly(reciterMenu);
        /* Reading Menu */
        readingMenu = new PlaylistNode(null, "", -1, new TafsirSelectHandler(this), playerListener);
        readingMenu.setParentOnly(tafsirMenu);
        /* Listening Menu */
        listeningMenu = new PlaylistNode(null, "", -1, new ListeningInfoAction(this), playerListener);
        listeningMenu.setParentOnly(tarajimMenu);
        /* Player options Menu */
        playerOptionsMenu = new PlaylistNode(null, "", -1, new PlayerOptionsAction(this), new FavoritesToggleOption(this));
        /* Settings Menu */
        settingsMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.settings__menu), -1, new SettingsMenuCallback(this), null);

        // One node per spoken language. The first takes its title from the current speaker's name,
        // and every voice item under the languages shares the LanguageDialog listener.
        PlaylistNode languagesMenu = new PlaylistNode(settingsMenu, getLocalizedString(R.string.settings__languages_menu), 1, new LanguageChooser(this), null);
        DoListener callback = new LanguageDialog(this);

        PlaylistNode language1 = new PlaylistNode(languagesMenu, LanguageManager.langNames[LanguageManager.currentSpeaker], 0, new LanguageTitleDialog(this), null);
        new PlaylistNode(language1, "\u0623\u0645\u064a\u0646", 0, new RecorderOption(this), callback);
        new PlaylistNode(language1, "\u0645\u0647\u062f\u064a", 1, new RecorderNameListener(this), callback);

        PlaylistNode language2 = new PlaylistNode(languagesMenu, "English", 1, new LanguageTitleListener(this), null);
        new PlaylistNode(language2, "Peter", 0, new RecorderNameOption(this), callback);

        PlaylistNode language3 = new PlaylistNode(languagesMenu, "Français", 2, new LanguageTitleListener(this), null);
        new PlaylistNode(language3, "Bruno", 0, new RecorderNameOption(this), callback);

        // Downloads holds four groups; the indentation below follows the tree.
        PlaylistNode downloads = new PlaylistNode(settingsMenu, R.string.settings__downloads_menu, 2, null);
            PlaylistNode downloadAudio = new PlaylistNode(downloads, R.string.settings__downloads_audio_menu, 1, null);
            // The three download items share one DownloadTask, which is given the sura, reciter
            // and tafsir menus and the download group.
            langListener = new DownloadTask(this, surahMenu, reciterMenu, tafsirMenu, downloadAudio);
                new PlaylistNode(downloadAudio, R.string.settings__downloads_audio_recitings, 1, langListener);
                new PlaylistNode(downloadAudio, R.string.settings__downloads_audio_tafasir, 2, langListener);
                new PlaylistNode(downloadAudio, R.string.settings__downloads_audio_tarajim, 3, langListener);
            PlaylistNode deleteAudio = new PlaylistNode(downloads, R.string.settings__downloads_delete_audio_menu, 2, null);
            // The three delete items share one DownloadFlow.
            langListener = new DownloadFlow(this, surahMenu, reciterMenu, tafsirMenu);
                new PlaylistNode(deleteAudio, R.string.settings__downloads_delete_audio_recitings, 1, langListener);
                new PlaylistNode(deleteAudio, R.string.settings__downloads_delete_audio_tafasir, 2, langListener);
                new PlaylistNode(deleteAudio, R.string.settings__downloads_delete_audio_tarajim, 3, langListener);
            PlaylistNode downloadMosshaf = new PlaylistNode(downloads, R.string.settings__downloads_mosshaf_menu, 3, null);
            mosshafDownloadMenu = new PlaylistNode(downloadMosshaf, getLocalizedString(R.string.settings__downloads_mosshaf_hafs), 1, new MosshafDownloadListener(this), new MosshafDownloadState(this));
            PlaylistNode downloadSettings = new PlaylistNode(downloads, R.string.settings__downloads_settings_menu, 4, null);
            saveFileMenu = new PlaylistNode(downloadSettings, getLocalizedString(R.string.settings__downloads_settings_saveFile), 1, new DownloadSettingsDialog(this), new SaveFileState(this));
        PlaylistNode settings = new PlaylistNode(settingsMenu, R.string.settings__general_settings_menu, 3, null);
        // On API levels below 23 a plain item with UnsupportedSpeedListener is built instead, and
        // speedMenu stays null.
        if(Build.VERSION.SDK_INT >= 23)
            speedMenu = new PlaylistNode(settings, getLocalizedString(R.string.settings__general_speed_menu), 1, new ShowSpeedMenuAction(this), new SpeedSettingListener(this));
        else
            new PlaylistNode(settings, R.string.settings__general_speed_menu, 1, new UnsupportedSpeedListener(this));
        // The four settings here all use index 1.
        wakeMenu = new PlaylistNode(settings, getLocalizedString(R.string.settings__general_wake_menu), 1, new WakeMenuCallback(this), new WakeSettingsDialog(this));
        blackscreenMenu = new PlaylistNode(settings, getLocalizedString(R.string.settings__general_blackscreen_menu), 1, new BlackscreenOptionHandler(this), new BlackscreenOptionItem(this));
        muteMenu = new PlaylistNode(settings, getLocalizedString(R.string.settings__general_mute_menu), 1, new MuteMenuItem(this), new MuteCommand(this));
        updateMenu = new PlaylistNode(settings, getLocalizedString(R.string.settings__general_update_menu), 1, new UpdateMenuHandler(this), new UpdateState(this));

        /* Help Menu */

        helpMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.help__menu), -1, new HelpSelector(this), null);
        // One PlayerNavigationState serves quick help and all the other help topics.
        PlayerNavigationState startState = new PlayerNavigationState(this);
        PlaylistNode quickHelpMenu = new PlaylistNode(helpMenu, getLocalizedString(R.string.help__quick_help_menu), 1, new HelpMenuListener(this), startState);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_1, 1, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_2, 2, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_3, 3, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_4, 4, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_5, 5, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_6, 6, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_7, 7, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_8, 8, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_9, 9, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_10, 10, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_12, 12, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_13, 13, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_14, 14, null);
        new PlaylistNode(quickHelpMenu, R.string.help__quick_help_15, 15, null);
        PlaylistNode navigationMenu = new PlaylistNode(helpMenu, R.string.help__navigation_menu, 2, startState);
        new PlaylistNode(navigationMenu, R.string.help__navigation_1, 1, null);
        PlaylistNode playerMenu = new PlaylistNode(helpMenu, R.string.help__player_menu, 3, startState);
        new PlaylistNode(playerMenu, R.string.help__player_1, 1, null);
        new PlaylistNode(playerMenu, R.string.help__player_2, 2, null);
        new PlaylistNode(playerMenu, R.string.help__player_3, 3, null);
        new PlaylistNode(playerMenu, R.string.help__player_4, 4, null);

        PlaylistNode numbersMenu = new PlaylistNode(helpMenu, R.string.help__number_menu, 4, startState);
        new PlaylistNode(numbersMenu, R.string.help__number_1, 1, null);
        new PlaylistNode(numbersMenu, R.string.help__number_2, 2, null);
        new PlaylistNode(numbersMenu, R.string.help__number_3, 3, null);
        PlaylistNode helpFeedbackMenu = new PlaylistNode(helpMenu, R.string.help__feedback_menu, 5, startState);
        new PlaylistNode(helpFeedbackMenu, R.string.help__feedback_1, 1, null);
        PlaylistNode downloadMenu = new PlaylistNode(helpMenu, R.string.help__download_menu, 6, startState);
        new PlaylistNode(downloadMenu, R.string.help__download_1, 1, null);
        PlaylistNode bookmarkMenu = new PlaylistNode(helpMenu, R.string.help__favorites_menu, 7, startState);
        new PlaylistNode(bookmarkMenu, R.string.help__favorites_1, 1, null);
        PlaylistNode searcherMenu = new PlaylistNode(helpMenu, R.string.help__visearcher_menu, 8, startState);
        new PlaylistNode(searcherMenu, R.string.help__visearcher_1, 1, null);
        new PlaylistNode(searcherMenu, R.string.help__visearcher_2, 2, null);
        PlaylistNode shortcutsMenu = new PlaylistNode(helpMenu, R.string.help__shortcuts_menu, 9, startState);
        new PlaylistNode(shortcutsMenu, R.string.help__shortcuts_1, 1, null);
        // Builds the translating topic and its single item in one expression.
        new PlaylistNode(new PlaylistNode(helpMenu, R.string.help__translating_menu, 10, new TranslationLinkCallbacks(this)), R.string.help__translating_1, 1, null);


        /* About Menu */

        aboutMenu = new PlaylistNode(mainMenu, getLocalizedString(R.string.about__menu), -1, new AboutAction(this), new RecitationTypeCheck(this));
        // langListener is reused once more, for about items 1 to 4.
        langListener = new PlayOptionPlay(this);
        PlaylistNode aboutVersion = new PlaylistNode(aboutMenu, R.string.about__item_1, 1, langListener);
        new PlaylistNode(aboutVersion, getLocalizedString(R.string.about__item_1_text_1) + " " + getLocalizedString(R.string.about__item_1_text_2) + " " + getLocalizedString(R.string.about__item_1_text_3), -1, new AboutItem1Callback(this), null);
        PlaylistNode aboutSponsors = new PlaylistNode(aboutMenu, R.string.about__item_2, 2, langListener);
        new PlaylistNode(aboutSponsors, R.string.about__item_2_text, -1, null);
        PlaylistNode aboutTeam = new PlaylistNode(aboutMenu, R.string.about__item_3, 3, langListener);
        new PlaylistNode(aboutTeam, getLocalizedString(R.string.about__item_3_text) + "\n" + getLocalizedString(R.string.about__item_3_text_append), -1, new AboutItem3Callback(this), null);
        PlaylistNode aboutLicense = new PlaylistNode(aboutMenu, R.string.about__item_4, 4, langListener);
        new PlaylistNode(aboutLicense, R.string.about__item_4_text, -1, null);
        new PlaylistNode(aboutMenu, R.string.about__item_5, 5, null);
        new PlaylistNode(new PlaylistNode(aboutMenu, R.string.about__translating_menu, 6, new TranslationListener(this)), R.string.help__translating_1, 1, null);


        PlaylistNode aboutVersions = new PlaylistNode(aboutMenu, R.string.about__versions_menu, 7, null);
        new PlaylistNode(aboutVersions, getLocalizedString(R.string.about__versions_number_) + " 1.2.0", 1, new VersionsDialog(this), null);
        PlaylistNode oldVersionMenu = new PlaylistNode(aboutVersions, R.string.about__versions_old_menu, 2, null);
        PlaylistNode oldVersion4 = new PlaylistNode(oldVersionMenu, getLocalizedString(R.string.about__versions_number_) + " 0.6.4", 1, new AboutVersionsCallback(this), new AboutVersionsState(this));
        for (int i = 1; i <= 3; i++) {
            // Items are found by name at run time; a missing name gives id 0 through
            // stringResourceId. The loops add 3, 9, 10 and 14 items.
            new PlaylistNode(oldVersion4, stringResourceId("about__versions_news_0.6.4_" + i), i, null);
        }
        PlaylistNode oldVersion3 = new PlaylistNode(oldVersionMenu, getLocalizedString(R.string.about__versions_number_) + " 0.6.3", 1, new AboutDialog(this), new AboutVersionsState(this));
        for (int i = 1; i <= 9; i++) {
            new PlaylistNode(oldVersion3, stringResourceId("about__versions_news_0.6.3_" + i), i, null);
        }
        PlaylistNode oldVersion2 = new PlaylistNode(oldVersionMenu, getLocalizedString(R.string.about__versions_number_) + " 0.6.2", 2, new NewsState(this), new AboutVersionsState(this));
        for (int i = 1; i <= 10; i++) {
            new PlaylistNode(oldVersion2, stringResourceId("about__versions_news_0.6.2_" + i), i, null);
        }
        PlaylistNode oldVersion1 = new PlaylistNode(oldVersionMenu, getLocalizedString(R.string.about__versions_number_) + " 0.6.1", 3, new AboutVersionsCallback2(this), new VersionsCallbacks(this));
        for (int i = 1; i <= 14; i++) {
            new PlaylistNode(oldVersion1, stringResourceId("about__versions_news_0.6.0_" + i), i, null);
        }

        /** Feedback Menu **/
        PlaylistNode feedbackRoot = new PlaylistNode(aboutMenu, R.string.feedback__menu, 8, null);

        // The three send-feedback items share recordingTask with the revision record item.
        PlaylistNode sendFeedbackMenu = new PlaylistNode(feedbackRoot, R.string.feedback__send_audio_feedback_menu, -1, null);
        new PlaylistNode(sendFeedbackMenu, R.string.feedback__send_audio_feedback_1, 1, recordingTask);
        new PlaylistNode(sendFeedbackMenu, R.string.feedback__send_audio_feedback_2, 2, recordingTask);
        new PlaylistNode(sendFeedbackMenu, R.string.feedback__send_audio_feedback_3, 3, recordingTask);

        // Parentless menu whose listen item is given sendFeedbackMenu.
        feedbackMenu = new PlaylistNode(null, R.string.feedback__recording_eneded, -1, feedbackRecordMenu);
        PlaylistNode listenFeedbackMenu = new PlaylistNode(feedbackMenu, R.string.feedback__recording_listen_to, -1, new PlayAction2(this, sendFeedbackMenu));

        PlaylistNode sendRatingMenu = new PlaylistNode(feedbackRoot, R.string.feedback__send_rating_menu, -1, new RatingCheckTask(this));
        // Ratings 1 to 10, labelled like "7/10".
        for (int i = 1; i <= 10; i++) {
            new PlaylistNode(sendRatingMenu, i + "/10", i, new NextRatingListener(this), null);
        }

        // Navigation starts at the root.
        currentMenu = rootMenu;
        // Local menus that are not fields are handed to the navigation listener, so they stay
        // reachable after buildMenus returns. The listener replaces any earlier one on the gesture
        // handler.
        PlayerListener2 navigationListener = new PlayerListener2(this, listenFeedbackMenu, mainMenu, surahMenu, safhaMenu, eighthMenu, quarterMenu, juzMenu, hizbMenu, reciterMenu, sendRatingMenu, dailyCountMenu, hifdAyatMenu, hifdAyatRepeatMenu, hifdAyatPauseMenu, hifdAyatIncrementMenu, hifdContinueMenu, editMenu, tafsirMenu, downloadAudio, deleteAudio);
        gestureHandler.setListener(navigationListener);
        // The voice listener is registered last, once the tree exists.
        start();
    }
    /**
     * onExit removes this listener again by setting it to null.
     */
    void start() {
        VoiceController.getInstance().setListener(new SelectionCallback2(this));
    }
    /**
     * Records what was running, pauses it and speaks the paused prompt on logPlayer. It returns at
     * once after onDestroy, when logPlayer is null.
     */
    public void pausePlayback() {
        if(logPlayer == null)
            return;
        wasPaused = true;
        // audioPlayer is stopped before pause() is called, so savedQueuePlaying holds pause()'s
        // result after the stop.
        audioPlayer.stop();
        savedSessionActive = MediaSessionHelper.getInstance().isActive();
        savedQueuePlaying = audioPlayer.pause();
        savedAudioActive = AudioManagerHelper.getInstance().isActive();
        delayHandler.postDelayed(cacheCheckTask, 200);
        savedControllerPlaying = overlay.pause();
        // The accessibility provider is set up the first time it is needed, before its state is
        // read.
        if(!AccessibilityProvider.getInstance().isReady())
            AccessibilityProvider.getInstance().init(this.activity);
        // isAccess is true when accessibility is NOT active. This value is what
        // ReleaseLockCallback receives.
        boolean isAccess = !AccessibilityProvider.getInstance().isAccessibilityActive();
        savedLogText = logDescription.getText().toString();
        savedAudioPaused = false;
        // When audioQueue is null, savedAudioPaused stays false.
        if(audioQueue != null)
            savedAudioPaused = audioQueue.pause();
        logPlayer.playNamed(getResourceName(R.string.global__app_paused), new ReleaseLockCallback(this, isAccess));
    }
    /**
     * Acts only after pausePlayback has run. It marks playing and re-enables input before the
     * resuming prompt, and PlaybackResetCallback continues after it.
     */
    public void resumePlayback() {
        if(!wasPaused)
            return;
        playing = true;
        playerView.setEnabled(true);
        boolean wasAudioActive = AudioManagerHelper.getInstance().isActive();
        // overlay.pause() stops the overlay before the resuming prompt; PlaybackResetCallback
        // then resumes the gesture player.
        boolean wasPlaying = overlay.pause();
        logPlayer.playNamed(getResourceName(R.string.global__app_resuming),
                new PlaybackResetCallback(this));
    }

    /**
     * Type of doneCallback.
     */
    public interface Finished {
        void onFinished();
    }
    /**
     * Only plays the forward beep through audioPlayer, with no completion callback.
     */
    public void pauseAudioQueue() {
        audioPlayer.playBeepForward(null);
    }
    /**
     * Only plays the backward beep through audioPlayer, with no completion callback.
     */
    public void playAudioQueue() {
        audioPlayer.playBeepBackward(null);
    }
    /**
     * Normal start path. It clears the play flags, sets the starting title and the how-to-start
     * description, speaks the starting prompt with HowToStartAction next, and silences logPlayer.
     * Unlike startLoading, it leaves currentMenu as it is and keeps playerView enabled.
     */
    public void showStartScreen() {
        playing = false;
        pendingResume = false;
        pendingStart = false;
        setTitleRes2(R.string.start__starting);
        setTitleRes(R.string.start__how);
        audioPlayer.playNamed(getResourceName(R.string.start__starting), new HowToStartAction(this));
        logPlayer.stopAndSuppress();
    }
    /**
     * Only hands the gesture handler back through MainScreen.
     */
    public void stopRecordingMode() {
        MainScreen.getInstance().releaseGestureHandler();
    }
    /**
     * True only while navigation sits at the root, as right after resumeAt.
     */
    public boolean isRootMenu() {
        return currentMenu == rootMenu;
    }
}
