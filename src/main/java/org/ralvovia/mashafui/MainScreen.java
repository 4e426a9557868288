/*
 * Holds the reading screen's panels, overlay and popups in one lazily created singleton, and
 * routes screen commands to the panel that handles each one. initialize(Activity) must run before
 * almost anything else. It looks up the views, wires their click listeners and constructs the
 * panel objects, which most other methods use without null checks. Most public methods forward to
 * one panel: show* toggles a panel, often only after isMenuAllowed passes; open* positions or
 * loads a panel; is*Shown closes a panel if it is open and reports the result, and closeMenus and
 * closeOtherMenus use these to sweep the screen. A shared blocker overlay fades in and out under
 * the blockerShown flag. Calls that may come from other threads reach the UI thread through
 * runOnUiThread, and the two popups use circular reveal animators kept in fields.
 */
package org.ralvovia.mashafui;

import android.animation.Animator;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.audio.AudioController;
import app.audio.AudioPlayer;
import app.audio.AudioPlayer2;
import app.cache.QuranRepository;
import app.config.Preferences;
import app.download.DownloadManager;
import app.menu.QuranPlayerScreen;
import app.support.AppUtils;
import app.support.QuranConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

import org.ralvovia.extra.FasilaButton;
import org.ralvovia.extra.MashafMapLayout;
import org.ralvovia.model.Fasila;
import org.ralvovia.mosshaf.MainActivity;
import org.ralvovia.noortaiba.R;

public class MainScreen {
    /** Stored member variables*/
    private int [] sliderIds = {2, 1};

    /**
     * Stays null until the first getInstance call; after that the same object is returned for the
     * life of the class.
     */
    private static MainScreen instance;
    public  MashafMapController mashafMapController;
    public MashafSeekBar curlSeekBar;
    public TopSlideMenu slidingMenuF;
    private SideMenu slidingAllSideMenu;
    private SliderPair slidingMenuListMain;
    private IndexMenu slidingIndex;
    private MashafMenu slidingMenuMashaf;
    private HifdListMenu slidingMenuHifdList;
    private ShareMenu slidingMenuShare;
    TafsirPanel slidingTafsir;
    TarjamaPanel slidingTarjama;
    private SearchMenu slidingSearch;
    private BookmarkPanel slidingFavorit;
    private SettingsMenu slidingMenuSettings;
    private ThemeSettingsSlider slidingMenuThemeSettings;
    private FeedbackMenu slidingFeedback;
    private AboutMenu slidingMenuAbout;
    DownloadsMenu slidingMenuDL;
    private DlAudioMenu slidingMenuDLAudio;
    public PlayerMenu slidingPlayer;
    private CenterSliderMenu slidingCenter;
    private SlidingMenuController slidingMenuVC;
    private ColoringMenu slidingMenuAhkam;
    private HelpPanel slidingMenuVs;
    HistoryMenu slidingFasila;
    private HifdMenu hifdMenu;
    public org.ralvovia.curl.CurlPageController curlView;
    FrameLayout blocker;
    public FooterMenu sideMenu;
    private RelativeLayout.LayoutParams blockerParams;
    public ActionBarMenu mainMenu;
    private QuranPlayerScreen gestureHandler;
    public AhkamSlidingMenu slidingMenuMainAhkam;
    /**
     * True from the moment showBlocker starts the fade-in until hideBlocker starts the fade-out,
     * so repeated show or hide calls do nothing in between.
     */
    boolean blockerShown = false;
    /**
     * Assigned by initialize; getScreenWidth falls back to MainActivity.getMainActivity() while it
     * is still null.
     */
    public Activity activity;
    public MashafMapLayout mashafMap;
    private ViewSlideController orientationMenu;
    View snackbarView;
    private FasilaButton fasilaButton;
    /**
     * Created in initSnackbar on the thread that runs initialize; showSnackbarMessage posts
     * hideSnackbarTask on it.
     */
    Handler handler;
    Runnable hideSnackbarTask;
    private Animation fadeInAnim;
    private Animation fadeOutAnim;
    View popupModesLayout;
    View popupLangsLayout;
    Resources resources;
    /**
     * Both animators are kept between calls so that the show and hide methods can skip creating a
     * new reveal while the previous one is still running.
     */
    Animator langsAnimator;
    Animator modesAnimator;

    private MainScreen() {
    }

    /**
     * The check and assignment are not synchronized. The returned object's view and panel fields
     * stay null until initialize has run on it.
     */
    public static MainScreen getInstance() {
        if (instance == null) {
            instance = new MainScreen();
        }
        return instance;
    }

    /** Set ids of start and end sliders*/
        public void setSliderIds(int startSlider, int endSlider){
        sliderIds[0] = startSlider;
        sliderIds[1] = endSlider;
    }

    /**
     * Dispatches on sliderIds[0] only. Several panels are opened by passing -1 for every argument,
     * for example setShareData(-1, -1, -1) for the share slider or setDownloadProgress(-1) for the
     * download slider, and those -1 values reach the panels unchanged. Any id not listed falls to
     * default and nothing opens.
     */
    public void openSliderById(){
        switch (sliderIds[0]){
            case R.id.menu_about_slider: openAboutSlider(); break;
            case R.id.menu_ahkam_slider: openAhkamSlider(); break;
            case R.id.menu_all_side_slider: openAllSideSlider(); break;
            case R.id.menu_dl_slider: setDownloadProgress(-1); break;
            case R.id.menu_dlaudio_slider: openDlAudioSlider(); break;
            case R.id.menu_fasila_slider: openFasilaSlider(); break;
            case R.id.menu_favorit_slider: openFavoritSlider(); break;
            case R.id.menu_feedback_slider: openFeedbackSlider(); break;
            case R.id.menu_help_slider: setVsRange(-1, -1); break;
            case R.id.menu_hifd_list_slider: openHifdListSlider(); break;
            case R.id.menu_hifd_slider: openHifdSlider(); break;
            case R.id.menu_index_slider: toggleIndexSlider(); break;
            case R.id.menu_list_slider: openMainSliderList(); break;
            case R.id.menu_list_slider_b: openMainSliderListB(); break;
            case R.id.menu_mashaf_slider: openMashafSlider(); break;
            case R.id.menu_search_slider: openSearchSlider(); break;
            case R.id.menu_settings_slider: openSettingsSlider(); break;
            case R.id.menu_share_slider: setShareData(-1, -1, -1); break;
            case R.id.menu_tafasir_slider: setTafsirData(-1, -1, -1); break;
            case R.id.menu_tarajim_slider :setTarajimSelection(-1, -1, -1); break;
            case R.id.menu_theme_settings_slider: openThemeSettingsSlider(); break;
            default: break;
        }

    }

    public void showIndexMenu() {
        slidingIndex.toggle();
    }

    /**
     * The null check lets this run before initialize has created the controller.
     */
    public void refreshCurl() {
        if (mashafMapController != null)
            mashafMapController.reset();
    }

    /**
     * Needs slidingPlayer from initialize; the value goes straight to the player's seek bar.
     */
    public void setCurrentTime(int playerTime) {
        slidingPlayer.seekBar.setCurrentTime(playerTime);
    }

    public void setTotalTime(int playerTime) {
        slidingPlayer.seekBar.setTotalTime(playerTime);
    }

    /**
     * showMainMenu brings back the orientation menu and info card. hideBlocker still keeps the
     * overlay if the top menu, the main ahkam menu or the player reports itself shown.
     */
    public void hideMainMenus() {
        showMainMenu();
        hideBlocker();
    }

    public void setTarajimSelection(int sura, int aya, int id) {
        slidingTarjama.openTarjama(sura, aya, id);
    }

    public void showTarajimMenu() {
        if (isMenuAllowed())
            slidingTarjama.toggle();
    }

    /**
     * Gate used before toggling the text panels (tarjama, search, bookmarks, tafsir, coloring,
     * help, history, hifd). It returns true when MashafMapController.isVisibleMode accepts the
     * current mashaf. Otherwise it shows a note through showMessage and returns false, so the
     * caller skips the toggle.
     */
    private boolean isMenuAllowed() {
        if (MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf())) return true;

        showMessage(resources.getString(R.string.general_menuNote), resources.getString(R.string.general_menuNotAvaliable));

        return false;
    }

    /**
     * Like the other is*Shown methods here, this is a query with a side effect: it closes the
     * panel if it is open and returns whatever closeIfOpen reports.
     */
    public boolean isTarajimShown() {
        return slidingTarjama.closeIfOpen();
    }

    public void openSearchSlider() {
        slidingSearch.applyPosition();
    }

    public void showSearchMenu() {

        if (isMenuAllowed())
            slidingSearch.toggle();
    }

    /**
     * The query is handed to the coloring menu's toggleTag, not to the search panel.
     */
    public void setSearchQuery(String query) {
        slidingMenuAhkam.toggleTag(query);
    }

    public boolean isSearchShown() {
        return slidingSearch.closeIfOpen();
    }

    /**
     * -1, -1 is passed as the location, whereas setFavoritAya passes a real sura and aya.
     */
    public void openFavoritSlider() {
        slidingFavorit.setLocation(-1, -1);
    }

    public void showFavoritMenu() {
        if (isMenuAllowed())
            slidingFavorit.toggle();
    }

    public void setFavoritAya(int sura, int aya) {
        slidingFavorit.setLocation(sura, aya);
    }

    /**
     * Both surah numbers are handed to the bookmark panel's addBookmark.
     */
    public void setFavoritRange(int fromSurah, int toSurah) {
        slidingFavorit.addBookmark(fromSurah, toSurah);
    }

    public boolean isFavoritShown() {
        return slidingFavorit.closeIfOpen();
    }

    public void openSettingsSlider() {
        slidingMenuSettings.applyPosition();
    }

    public void showSettingsMenu() {
        slidingMenuSettings.toggle();
    }

    public boolean isSettingsShown() {
        return slidingMenuSettings.closeIfOpen();
    }

    public void openThemeSettingsSlider() {
        slidingMenuThemeSettings.showThemeSettings();
    }

    public void showThemeSettingsMenu() {
        slidingMenuThemeSettings.toggle();
    }

    public boolean isThemeSettingsShown() {
        return slidingMenuThemeSettings.closeIfOpen();
    }

    /**
     * The colour goes to the theme slider as the page background colour.
     */
    public void setPointer(int color) {
        slidingMenuThemeSettings.setPageBackColor(color);
    }

    public void openFeedbackSlider() {
        slidingFeedback.applyPosition();

    }

    public void showFeedbackMenu() {
        slidingFeedback.toggle();
    }

    public boolean isFeedbackShown() {
        return slidingFeedback.closeIfOpen();
    }

    public void openAboutSlider() {
        slidingMenuAbout.applyPosition();
    }

    public void showAboutMenu() {
        slidingMenuAbout.toggle();
    }

    public boolean isAboutShown() {
        return slidingMenuAbout.closeIfOpen();
    }

    /**
     * Opening the audio download slider here only refreshes the free-space figure it shows.
     */
    public void openDlAudioSlider() {
        slidingMenuDLAudio.updateFreeSpace();
    }

    public void showDlAudioMenu() {
        slidingMenuDLAudio.toggle();
    }

    public boolean isDlAudioShown() {
        return slidingMenuDLAudio.closeIfOpen();
    }

    public void openAllSideSlider() {
        slidingAllSideMenu.applyPosition();
    }

    public void showAllSideMenu() {
        slidingAllSideMenu.toggle();
    }

    public boolean isAllSideShown() {
        return slidingAllSideMenu.closeIfOpen();
    }

    public void setShareData(int fromSura, int toSura, int fromAya) {
        slidingMenuShare.setPosition(fromSura, toSura, fromAya);
    }

    public void showShareMenu() {
        slidingMenuShare.toggle();
    }

    public boolean isShareShown() {
        return slidingMenuShare.closeIfOpen();
    }

    public void openHifdListSlider() {
        slidingMenuHifdList.applyPosition();
    }

    /**
     * Cancels the audio download panel's download rather than closing the panel.
     */
    public void hideAudioMenu() {
        slidingMenuDLAudio.cancelDownload();
    }

    public void showHifdListMenu() {
        slidingMenuHifdList.toggle();
    }

    public boolean isHifdListShown() {
        return slidingMenuHifdList.closeIfOpen();
    }

    public void showTafsirMenu() {
        if (isMenuAllowed())
            slidingTafsir.toggle();
    }

    public boolean isTafsirMenuShown() {
        return slidingTafsir.closeIfOpen();
    }

    public void setTafsirData(int sura, int aya, int tafsirIndex) {
        slidingTafsir.openTafsir(sura, aya, tafsirIndex);
    }

    public void openMashafSlider() {
        slidingMenuMashaf.applyPosition();
    }

    public void showMashafListMenu() {
        slidingMenuMashaf.toggle();
    }

    public boolean isMashafListShown() {
        return slidingMenuMashaf.closeIfOpen();
    }

    /**
     * The VC controller exposes toggleMenu and closeMenu instead of the toggle and closeIfOpen
     * pair used by the other panels.
     */
    public void showVcMenu() {
        slidingMenuVC.toggleMenu();
    }

    public boolean isVcMenuShown() {
        return slidingMenuVC.closeMenu();
    }

    public void showDownloadMenu() {
        slidingMenuDL.toggle();
    }

    public boolean isDownloadShown() {
        return slidingMenuDL.closeIfOpen();
    }

    public void showAhkamMenu() {
        if (isMenuAllowed())
            slidingMenuAhkam.toggle();
    }

    public boolean isAhkamShown() {
        return slidingMenuAhkam.closeIfOpen();
    }

    public void showVsMenu() {
        if (isMenuAllowed())
            slidingMenuVs.toggle();
    }

    /**
     * Opens the help panel's group for the given sura range; openSliderById passes -1, -1 here.
     */
    public void setVsRange(int fromSura, int toSura) {
        slidingMenuVs.openGroup(fromSura, toSura);
    }

    /**
     * Shows the text in the snackbar with a reveal centred in the view's own coordinates. cy is
     * half the height, so a view from 100 to 160 gives cy 30.
     */
    private void showSnackbarMessage(String msg) {
        TextView message = (TextView) snackbarView.findViewById(R.id.reveal_snackbar_player_message_text);
        message.setText(msg);

        // If the snackbar is already visible, revealView returns at once, so a second message only
        // replaces the text and restarts the hide timer.
        int cx = snackbarView.getWidth() / 2;
        int cy = snackbarView.getHeight() / 2;
        revealView(snackbarView, cx, cy, true);

        // hide message
        handler.removeCallbacks(hideSnackbarTask);
        // The removal before this post cancels the hide that an earlier message scheduled. The
        // snackbar is then hidden 2000 ms after the latest message, not after the first.
        handler.postDelayed(hideSnackbarTask, 2000);
    }

    public boolean isHelpShown() {
        return slidingMenuVs.closeIfOpen();
    }

    public void showFasilaMenu() {

        if (isMenuAllowed())
            slidingFasila.toggle();
    }

    public boolean isFasilaShown() {
        return slidingFasila.closeIfOpen();
    }

    public boolean isHifdShown() {
        return hifdMenu.closeIfOpen();
    }

    /**
     * Fills a fresh DisplayMetrics from the default display, so widthPixels is the width in the
     * current rotation.
     */
    public int getScreenWidth() {
        DisplayMetrics metrics = new DisplayMetrics();
        if (activity == null)
            activity = MainActivity.getMainActivity();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        return metrics.widthPixels;
    }

    /**
     * Returns the content height that AppUtils computes for the activity.
     */
    public int getDisplayMode() {
        return AppUtils.getContentHeight(activity);

    }

    /**
     * The first guard returns when blocker is null, or when the top slide menu, the main ahkam
     * menu or the player is still shown, so the overlay stays while any of them needs it.
     * Otherwise, when the overlay is up, it clears any running animation and starts fadeOutAnim,
     * whose HideOnAnimationEndListener was attached in initialize.
     */
    public void hideBlocker() {
        Log.d("noortaiba", "\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 hideBlocker > " );

        if ( blocker == null || slidingMenuF != null && slidingMenuF.menuShown || slidingMenuMainAhkam != null && slidingMenuMainAhkam.menuShown
                || slidingPlayer != null && slidingPlayer.shown )
        {
            Log.d("noortaiba", "1 \u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 slidingMenuAllTop.isMenuShown > " + slidingMenuF.menuShown  );
            Log.d("noortaiba", "1 \u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 slidingMenuMainAhkam.isMenuShown > " + slidingMenuMainAhkam.menuShown  );
            Log.d("noortaiba", "1 \u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 slidingPlayer.isMenuShown > " + slidingPlayer.shown );

            return;
        }

        if (blockerShown) {

            if (slidingMenuMainAhkam != null )
            Log.d("noortaiba", "2 \u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 slidingMenuMainAhkam.isMenuShown > " + slidingMenuMainAhkam.menuShown  );

            blockerShown = false;
            blocker.clearAnimation();
            blocker.startAnimation(fadeOutAnim);
        }


    }

    /**
     * The download methods with a null check can be called before initialize has created
     * slidingMenuDL; in that case they do nothing.
     */
    public void setDownloadAyaRange(int fromAya, int toAya) {
        if (slidingMenuDL != null)
            slidingMenuDL.updateMashafProgress(fromAya, toAya);
    }

    public void setDownloadIndex(int tab) {
        if (slidingMenuDL != null)
            slidingMenuDL.finishMashafDownload(tab);
    }

    public void setDownloadTab(int tab) {
        slidingMenuDL.finishMashafDelete(tab);
    }

    /**
     * setDownloadProgress and expandDownloadGroup both end in updateFreeSpaceAndExpand with their
     * argument.
     */
    public void setDownloadProgress(int progress) {
        slidingMenuDL.updateFreeSpaceAndExpand(progress);
    }

    public void expandDownloadGroup(int group) {
        slidingMenuDL.updateFreeSpaceAndExpand(group);
    }

    /**
     * These post* and refresh methods can be called from download threads. They pack their
     * arguments into a Runnable and hand it to runOnUiThread, which runs it at once on the UI
     * thread or queues it from any other thread.
     */
    public void refreshDownloadUi() {
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedRefreshRunnable(this));
    }

    public void updateDownloadMenu() {
        if (slidingMenuDL != null)
            slidingMenuDL.stopAllDownloads();
    }

    public void postDownloadProgress(int index, int ayaId) {
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedCall2Runnable(this, index, ayaId));
    }

    public void postDownloadCheck(int index, int errorCode) {
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedCallRunnable(this, index, errorCode));
    }

    public void postDownloadFinished(int index, int status) {
        Log.d("MashafDL", "managerFinishDL == END " + index + " : " + status);
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedSurahUpdate(this, index, status));
    }

    public void postDownloadError(int index, int errorCode) {
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedPlayRequest(this, index, errorCode));
    }

    public String getSuraAyaText(int sura, int index) {
        return slidingMenuDL.getChildTitle(sura, index);
    }

    public void postDownloadStatus(int index, int sura, int status) {
        if (slidingMenuDL != null)
            activity.runOnUiThread(new DelayedCall3Runnable(this, index, sura, status));
    }

    /**
     * The center slider reports through tryClose rather than closeIfOpen.
     */
    public boolean isCenterShown() {
        return slidingCenter.tryClose();
    }

    /**
     * Does nothing when the layout has no blocker, or when the overlay is already up.
     */
    public void showBlocker(boolean fullScreen) {
        Log.d("noortaiba", "\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0\u00e0 showBlocker");
        if (blocker == null)
            return;

        if (!blockerShown) {

            // With fullScreen, the ALIGN_BOTTOM rule is removed so the overlay spans its parent;
            // otherwise the overlay's bottom is aligned to curlParent's. removeRule exists from
            // API 17; before that, addRule with anchor 0 clears the rule.
            if (fullScreen)
                if (Build.VERSION.SDK_INT >= 17)
                    blockerParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
                else
                    blockerParams.addRule(RelativeLayout.ALIGN_BOTTOM, 0);
            else
                blockerParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.curlParent);
            blocker.setLayoutParams(blockerParams);
            mashafMapController.hideMiniMenu();
            // The flag is set before the fade starts, so a hideBlocker call during the fade-in
            // already sees the overlay as shown.
            blockerShown = true;

            blocker.clearAnimation();
            blocker.setVisibility(View.VISIBLE);
            blocker.startAnimation(fadeInAnim);
        }
    }

        /**
         * All five position values and the listener go unchanged to the audio download panel's
         * startDownload.
         */
        public void setAudioSelection(int sura, int sura2, int aya1, int aya2, int aya3, AudioController.PlaybackListener playbackListener) {
        slidingMenuDLAudio.startDownload(sura, sura2, aya1, aya2, aya3, playbackListener);
    }

    public void resetAudioMenu() {
        slidingMenuDLAudio.refreshAll();
    }

    public void updateSideMenuState() {
        // Skipped while a gesture handler exists.
        if (hasGestureHandler() ) return;

        // enabled unless audio is playing an aya that is not on the current page
        boolean mayEnable = !AudioPlayer.getInstance().isPlaying() || Preferences.getInstance().getCurrentPage() + 1 == QuranRepository.getInstance().getPageOfAya(AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya);
        // The current page is stored zero-based, hence the +1 before comparing with getPageOfAya:
        // page index 4 matches an aya whose page is 5.
        slidingPlayer.updateOnUiThread(mayEnable);
    }

    /**
     * postMessage and postNotice may run off the UI thread; each wraps the message id in its own
     * Runnable for runOnUiThread.
     */
    public void postMessage(int msg) {
        activity.runOnUiThread(new DelayedSetMode(this, msg));
    }

    public void postNotice(int msg) {
        activity.runOnUiThread(new DelayedSetIndex(this, msg));
    }

    /**
     * Saves the position under prefCrntSura and prefCrntAya. It then syncs the tafsir, tarjama,
     * index wheels, mashaf list and history panels to it.
     */
    public void setCurrentAya(int sura, int aya, boolean highlight) {
        Preferences.getInstance().putInt("prefCrntSura", sura);
        Preferences.getInstance().putInt("prefCrntAya", aya);

        slidingTafsir.refreshSelection(sura, aya);
        slidingTarjama.selectPosition(sura, aya);

        slidingIndex.syncWheels(true);
        slidingMenuMashaf.selectSavedSura();
        slidingFasila.refreshHistoryView();

        // Show selection on the canvas
        AudioPlayer2.getInstance().selectAya(sura, aya);
        // The highlight uses the sura, aya and mapped values that AudioPlayer2 holds after
        // selectAya, not the raw arguments.
        if (highlight) mashafMapController.highlightRange(AudioPlayer2.getInstance().sura, AudioPlayer2.getInstance().aya, AudioPlayer2.getInstance().mappedSura, AudioPlayer2.getInstance().mappedAya);
    }

    /**
     * -1 for sura or aya means the saved current value, so goToAya(-1, 7, ...) uses the saved sura
     * with aya 7.
     */
    public void goToAya(int sura, int aya, boolean flipPage, boolean closeAll, boolean skipPlayerState) {
        if (sura == -1)
            sura = Preferences.getInstance().getCurrentSura();
        if (aya == -1)
            aya = Preferences.getInstance().getCurrentAya();
        int page = QuranRepository.getInstance().getPageOfAya(sura, aya);
        // Nothing changes when the repository returns page -1 or the curl view does not exist yet.
        if (page != -1 && curlView != null) {
            setCurrentAya(sura, aya, true);
            if (closeAll)
                closeMenus();
            if (!skipPlayerState)
                getInstance().updateSideMenuState();
            // If goToPage returns false, the map controller reloads its pages instead.
            if (flipPage && !curlView.goToPage(page))
                refreshCurlPage();
        }
    }

    public void requestGoToAya(int sura, int aya, boolean flipPage, boolean closeAll, boolean skipPlayerState, boolean confirm) {
        // ask before leaving while the player is in state 3
        if (confirm && AudioPlayer2.getInstance().getState() == 3)
            getInstance().showConfirmDialog(new ResumeDialogListener(this, sura, aya, flipPage, closeAll, skipPlayerState), null);
        else
            goToAya(sura, aya, flipPage, closeAll, skipPlayerState);
    }

    /**
     * Stores the choice and reloads the repository. startPage is reset to 0 only for mashaf 3. It
     * then marks page -1 on the curl view and resets the map controller, and refreshMenus runs
     * with list true so the top slide menu is refreshed too.
     */
    public void setMashaf(int mashaf, boolean toggle) {
        Preferences.getInstance().putInt("prefCrntMashaf", mashaf);
        QuranRepository.getInstance().reloadMashaf();
        if (mashaf == 3)
            curlView.startPage = 0;
        refreshCurlAt(-1);
        refreshCurl();
        refreshMenus(toggle, true);
    }

    /**
     * Builds "prefix, <sura label> <name> <aya label> <aya>". sura is 1-based, because surahNames
     * is read at sura - 1: sura 2 reads index 1, and sura 0 throws.
     */
    public void showAyaInfo(String prefix, int sura, int aya) {
        String withSeparator = prefix + ", ";
        String withSura = withSeparator + resources.getString(R.string.general_sura) + " " + QuranConfig.surahNames[sura - 1] + " ";
        String info = withSura + resources.getString(R.string.general_alAya) + " " + aya;
        slidingPlayer.seekBar.setTextInfo(info);
    }

    public boolean closeMenus() {
        Log.d("noortaiba", "closeMenus" );

        // every check also closes its menu, so all of them are evaluated
        boolean keepOpen = false;
        // The full sweep of side panels runs only while QuranConfig.firstRun is true; otherwise
        // only the top, player, center and VC menus are checked.
        if (QuranConfig.firstRun) {
            keepOpen = isAllSideShown() | isListShown() | isTafsirMenuShown() | isTarajimShown() | isSearchShown() | isFavoritShown() | isAhkamShown() | isSettingsShown() | isThemeSettingsShown()
                    | isFeedbackShown() | isAboutShown() | isDownloadShown() | isDlAudioShown() | isIndexShown() | isMashafListShown() | isHelpShown() | isHifdShown()
                    | isHifdListShown() | isShareShown() | isFasilaShown();
        }

        keepOpen |= isAllTopShown() | isPlayerShown() | isCenterShown() | isVcMenuShown();

        // The bars are told to hide as well, and each of their return values is folded into
        // keepOpen. The main ahkam menu is only hidden when it reports itself shown.
        keepOpen |= slidingPlayer.setShown(false);
        keepOpen |= sideMenu.showMenu(false);
        keepOpen |= slidingMenuF.showMenu(false);
        if ( slidingMenuMainAhkam != null && slidingMenuMainAhkam.menuShown ) keepOpen |= slidingMenuMainAhkam.showMenu(false);
        Log.d("MAINACT", "5.closeMenus > showMenu");
        keepOpen |= mainMenu.showMenu(false);


        // Runs after all the hides above because it returns early while slidingMenuF,
        // slidingMenuMainAhkam or slidingPlayer still reports itself shown.
        hideBlocker();
        // True when any of the calls above returned true.
        return keepOpen;
    }

    public void startAsyncTask() {
        // Each call creates and starts a new StorageInitThread.
        Thread asyncTask = new StorageInitThread(this);
        asyncTask.start();
    }

    public boolean hasGestureHandler() {
        return gestureHandler != null;
    }

    /**
     * gestureHandler exists from this call until releaseGestureHandler. The page-flip and gesture
     * hooks below act only while it is set.
     */
    public void createGestureHandler() {
        gestureHandler = new QuranPlayerScreen(activity);
    }

    public boolean isGestureActive() {
        return gestureHandler != null && gestureHandler.isRootMenu();

    }

    /**
     * Expects a handler to exist; it calls onExit and then drops the reference.
     */
    public void releaseGestureHandler() {
        gestureHandler.onExit();
        gestureHandler = null;
    }

    public void onPageFlipStart() {
        if (gestureHandler != null) {
            gestureHandler.pausePlayback();
        }
    }

    public void onPageFlipEnd() {
        if (gestureHandler != null) {
            gestureHandler.resumePlayback();
        }
    }

    public void onGestureTell(int gestureKeyCode) {
        Log.d("MGESTERS", "<<<<<<<<tellerPointer=" + gestureKeyCode);
        if (hasGestureHandler()) {
            gestureHandler.setGestureAlpha(gestureKeyCode);
        }
    }

    /**
     * Calls onDestroy but keeps the reference, so hasGestureHandler stays true until
     * releaseGestureHandler.
     */
    public void onGestureEnd() {
        if (gestureHandler != null)
            gestureHandler.onDestroy();
    }

    /**
     * Both popups are closed before the orientation menu is toggled off. Nothing happens before
     * initialize has created orientationMenu.
     */
    public void hideOrientationMenu() {
        if (orientationMenu != null) {
            Log.d("mainact", "hideOrientationBtn > mashafMap.hideMiniMenuParent");
            hideModesPopup();
            hideLangsPopup();

            orientationMenu.toggle(false);
        }
    }

    public void hideOrientation() {
        hideOrientationMenu();
    }

    public void toggleHifdMenu() {
        Log.d("emosshaf_feed", "toggleSlidingHifd");
        if (isMenuAllowed())
            hifdMenu.toggle();
    }

    public void openHifdSlider() {
        Log.d("emosshaf_feed", "openSlidingHifd");
        hifdMenu.applyPosition();
    }

    /**
     * Called by AudioPlayer2 when a hifd range has played to its end.
     */
    public void resetHifd() {
        hifdMenu.showFinishedDialog();
    }

    public void refreshHifdMenu() {
        hifdMenu.refreshRecentList();
    }

    /**
     * Unlike goToAya, this moves only the page and leaves the stored sura and aya as they are.
     */
    public void navigateToPage(int page) {
        if (page != -1 && curlView != null) {
            closeMenus();

            if (!curlView.goToPage(page))
                refreshCurlPage();
        }

    }

    /**
     * Asks the slider pair through hasOpenSlider rather than through closeIfOpen.
     */
    public boolean isListShown() {
        return slidingMenuListMain.hasOpenSlider();
    }

    /**
     * Traced case by case: playerMode 2 resets the tarjama panel's play state to 0, and every
     * other mode resets the tafsir panel's.
     */
    public void onMenuSwitch(int playerMode) {
        sideMenu.selectMenuItem(playerMode);
        if (playerMode != 2)
            slidingTafsir.setPlayState(0);
        else if (playerMode != 3)
            slidingTarjama.setPlayState(0);
    }

    public boolean isSecondListShown() {
        return slidingMenuListMain.getSecondary().closeIfOpen();
    }

    public boolean isAllTopShown() {
        return slidingMenuF.hideMenu();
    }

    public View getView(int id) {
        return activity.findViewById(id);
    }

    /**
     * Does nothing in vi mode. The player and footer are shown first. The orientation menu, action
     * bar and top slide menu are hidden only when switchMenu(1) returns true.
     */
    public void toggleSlidingPlayer() {
        if (Preferences.getInstance().isViMode()) {
            return;
        }
        slidingPlayer.setShown(true);
        sideMenu.showMenu(true);
        if (slidingPlayer.switchMenu(1)) {
            hideOrientationMenu();
            Log.d("MAINACT", "3.toggleSlidingPlayer > showMenu");
            mainMenu.showMenu(false);
            slidingMenuF.showMenu(false);
            Log.d("noortaiba", "toggleSlidingPlayer");
        }
    }

    public boolean isPlayerShown() {
        return slidingPlayer.closeIfOpen();
    }

    public void hidePlayerMenu() {
        slidingPlayer.closeIfOpen();
    }

    public void setDownloadState(int state) {
        slidingMenuDL.bindSlider(state);
    }

    public void setDownloadLoading(int mashafType) {
        slidingMenuDL.downloadMashaf(mashafType);
    }

    public void selectReciter(int reciterIndex) {
        slidingPlayer.selectReciter(reciterIndex);
    }

    public void setTarjamaReciter(int index) {
        slidingPlayer.tarjamaSpinner.setSelection(index);
    }

    public void openPlayerTab(int tab) {
        slidingPlayer.openTab(tab);
    }

    public void closeSideBars() {
        slidingTafsir.applyPosition();
        slidingTarjama.applyPosition();
    }

    /**
     * pauseCurlState and refreshCurlState pair up: both touch the page flip hooks only while
     * QuranPlayerScreen.blocking is true.
     */
    public void pauseCurlState() {
        closeMenus();
        getInstance().curlView.pauseView();
        if (QuranPlayerScreen.blocking)
            getInstance().onPageFlipStart();
    }

    public void refreshCurlState() {
       curlView.resumeView();
        if (QuranPlayerScreen.blocking)
            onPageFlipEnd();
    }

    /**
     * Scrolls both the top slide menu and the main ahkam menu to their end; both must exist.
     */
    public void closeAllMenuPanels() {
        slidingMenuF.scrollToEnd();
        slidingMenuMainAhkam.scrollToEnd();
    }

    /**
     * Both methods call showAllSettings on whichever slider of the pair is active.
     */
    public void refreshMainSliderList() {
        slidingMenuListMain.getActiveSlider().showAllSettings();

    }

    public void openActiveSlider() {
        slidingMenuListMain.getActiveSlider().showAllSettings();
    }

    public void openMainSliderList() {
        slidingMenuListMain.getPrimary().openMenu();
    }

    public void openMainSliderListB() {
        slidingMenuListMain.getSecondary().openMenu();
    }

    public void refreshCurlPage() {
        if (mashafMapController != null)
            mashafMapController.reloadPages();
    }

    /**
     * page -1, as setMashaf passes, is handed to markPageLoaded unchanged.
     */
    public void refreshCurlAt(int page) {
        Log.d("FLOOD", ">> refreshCurl");
        if (curlView != null)
            curlView.markPageLoaded(page);
    }

    public boolean isIndexShown() {
        return slidingIndex.closeIfOpen();
    }

    /**
     * Refreshes the index wheels; openSliderById uses this for the index slider.
     */
    public void toggleIndexSlider() {
        slidingIndex.refreshWheels();
    }

    public void openAhkamSlider() {
        slidingMenuAhkam.applyPosition();
    }

    public boolean isFirstListShown() {
        return slidingMenuListMain.getPrimary().closeIfOpen();
    }

    public void toggleSlidingMain() {
        slidingMenuF.toggleMenu();
    }

    /**
     * The footer tab follows the result. The status also goes to the tafsir panel in player mode 2
     * or to the tarjama panel in mode 1. Result 4 additionally shows the player error in the
     * snackbar.
     */
    public void onPlayerStatus(int result) {
        if (sideMenu != null)
            sideMenu.setMenuTab(result);

        if (Preferences.getInstance().getPlayerMode() == 2 && slidingTafsir != null) slidingTafsir.setPlayState(result);
        else if (Preferences.getInstance().getPlayerMode() == 1 && slidingTarjama != null) slidingTarjama.setPlayState(result);

        if (result == 4) {
            showSnackbarMessage(resources.getString(R.string.menu_player_error));
        }
    }

    public void toggleMainMenus() {
        Log.d("SEARCH", "toggleMainMenus");
        // Shows everything only when the footer, top slide menu and action bar are all hidden. If
        // the footer alone is shown, this calls showMainMenus(false).
        showMainMenus(!sideMenu.menuShown && !slidingMenuF.menuShown && !mainMenu.menuShown);
    }

    public void setCurlMode(int curlMode) {
        curlSeekBar.setMode(curlMode);
    }

    public void setCurlPosition(int position) {
        curlSeekBar.setPosition(position);
    }

    public void initialize(Activity activity) {
        this.activity = activity;
        // Cached for the getString calls made throughout the class.
        resources = activity.getResources();

        mashafMap = (MashafMapLayout) activity.findViewById(R.id.curlParent);
        activity.findViewById(R.id.ab_help).setOnClickListener(new HelpClickListener3(this));
        activity.findViewById(R.id.ab_search).setOnClickListener(new SettingsClickListener(this));
        activity.findViewById(R.id.ab_vs).setOnClickListener(new SettingsClickListener2(this));
        activity.findViewById(R.id.ab_side_all).setOnClickListener(new HostClickListener(this));

        popupModesLayout = activity.findViewById(R.id.popup_modes_layout);
        popupLangsLayout = activity.findViewById(R.id.main_popup_langs_layout);
        activity.findViewById(R.id.ab_display).setOnClickListener(new PopupToggleListener(this, activity));
        activity.findViewById(R.id.ab_lang).setOnClickListener(new LangBoxToggleListener(this, activity));

        // Indices 0 to 2 are read, so getChapterNames must return at least three names.
        String[] langs = DownloadManager.getInstance().getChapterNames();
        ((Button) activity.findViewById(R.id.main_lang_1)).setText(langs[0]);
        ((Button) activity.findViewById(R.id.main_lang_2)).setText(langs[1]);
        ((Button) activity.findViewById(R.id.main_lang_3)).setText(langs[2]);
        LangClickListener langClickListener = new LangClickListener(this);
        ((Button) activity.findViewById(R.id.main_lang_1)).setOnClickListener(langClickListener);
        ((Button) activity.findViewById(R.id.main_lang_2)).setOnClickListener(langClickListener);
        ((Button) activity.findViewById(R.id.main_lang_3)).setOnClickListener(langClickListener);

        // Hides the button of the active language, so language 1 leaves only main_lang_1 and
        // main_lang_3 to choose from.
        if (Preferences.getInstance().getCurrentLanguage() == 0) {
            Button btn = (Button) activity.findViewById(R.id.main_lang_1);
            btn.setVisibility(View.GONE);
        } else if (Preferences.getInstance().getCurrentLanguage() == 1) {
            Button btn = (Button) activity.findViewById(R.id.main_lang_2);
            btn.setVisibility(View.GONE);
        } else if (Preferences.getInstance().getCurrentLanguage() == 2) {
            Button btn = (Button) activity.findViewById(R.id.main_lang_3);
            btn.setVisibility(View.GONE);
        }


        // 36 dp in pixels: at density 2.0 this gives 72.
        int iconSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 36, activity.getResources().getDisplayMetrics());
        int [][] modeIcons = new int[][] {
                new int[] {R.drawable.display_mob_a, R.id.mode_1_portrait},
                new int[] {R.drawable.display_mob_b, R.id.mode_1_portrait_zoomed},
                new int[] {R.drawable.display_mob_c, R.id.mode_2_land_full},
                new int[] {R.drawable.display_tab_a, R.id.mode_3_land_float},
                new int[] {R.drawable.display_tab_b, R.id.mode_4_land_side},
                new int[] {R.drawable.display_tab_c, R.id.mode_2_land_full_tab},
                new int[] {R.drawable.display_tab_d, R.id.mode_1_portrait_tab}
        };
        // setCompoundDrawables uses the drawable bounds as they are, hence the setBounds call.
        // Language 0 puts each icon in the right slot, and every other language in the left slot.
        if (Preferences.getInstance().getCurrentLanguage() == 0)
            for (int [] pair : modeIcons) {
                Drawable d = activity.getResources().getDrawable(pair[0]);
                d.setBounds(0, 0, iconSize, iconSize);
                ((Button)activity.findViewById(pair[1])).setCompoundDrawables(null, null, d, null);
            }
        else
            for (int [] pair : modeIcons) {
                Drawable d = activity.getResources().getDrawable(pair[0]);
                d.setBounds(0, 0, iconSize, iconSize);
                ((Button)activity.findViewById(pair[1])).setCompoundDrawables(d, null, null, null);
            }

        popupModesLayout.setVisibility(View.GONE);
        popupLangsLayout.setVisibility(View.GONE);

        // The layout may lack a blocker; the click listener and both fade animations are set up
        // only when it is found.
        blocker = (FrameLayout) activity.findViewById(R.id.blocker);
        if (blocker != null) {
            blocker.setOnClickListener(new ClickDelegateListener(this));
            fadeInAnim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_in);
            fadeOutAnim = AnimationUtils.loadAnimation(activity, android.R.anim.fade_out);
            fadeOutAnim.setAnimationListener(new HideOnAnimationEndListener(this));


        }
        fasilaButton = (FasilaButton) activity.findViewById(R.id.main_fasila);

        fasilaButton.setOnLongClickListener(new MainLongClickListener(this));
        fasilaButton.setOnClickListener(new FasilaClickListener(this, activity));

        // From here to the map controller, every panel object is created against this activity;
        // later methods assume they all exist.
        slidingMenuMainAhkam = new AhkamSlidingMenu(activity);
        slidingMenuF = new TopSlideMenu(activity);
        slidingAllSideMenu = new SideMenu(activity);


        slidingMenuListMain = new SliderPair(activity);

        slidingIndex = new IndexMenu(activity);
        slidingMenuMashaf = new MashafMenu(activity);
        slidingMenuHifdList = new HifdListMenu(activity);
        slidingMenuShare = new ShareMenu(activity);
        slidingTafsir = new TafsirPanel(activity);
        slidingTarjama = new TarjamaPanel(activity);
        slidingSearch = new SearchMenu(activity);
        slidingFavorit = new BookmarkPanel(activity);
        slidingMenuSettings = new SettingsMenu(activity);
        slidingMenuThemeSettings = new ThemeSettingsSlider(activity);
        slidingFeedback = new FeedbackMenu(activity);
        slidingMenuAbout = new AboutMenu(activity);
        slidingMenuDL = new DownloadsMenu(activity);
        slidingMenuDLAudio = new DlAudioMenu(activity);
        slidingPlayer = new PlayerMenu(activity);
        slidingCenter = new CenterSliderMenu(activity);
        slidingMenuVC = new SlidingMenuController(activity);
        slidingMenuAhkam = new ColoringMenu(activity);
        slidingMenuVs = new HelpPanel(activity);
        slidingFasila = new HistoryMenu(activity);
        hifdMenu = new HifdMenu(activity);
        curlSeekBar= (MashafSeekBar) activity.findViewById(R.id.sb_curl);
        curlSeekBar.setLabels((TextView)activity.findViewById(R.id.sb_tv_curl), (TextView)activity.findViewById(R.id.sb_tv));
        // Curl view
        curlView = new org.ralvovia.curl.CurlPageController(activity);
        mashafMapController = new MashafMapController(activity);
        mainMenu = new ActionBarMenu(activity);
        sideMenu = new FooterMenu(activity);

        blockerParams = (RelativeLayout.LayoutParams) blocker.getLayoutParams();

        orientationMenu = new ViewSlideController(activity);
        if (!Preferences.getInstance().isViMode()) {
            // The fasila button is registered with the orientation menu only outside vi mode.
            orientationMenu.registerView(fasilaButton);

            // correct anchor element based on current page
            if (Preferences.getInstance().getCurrentPage() % 2 == 0) {
                // getCurrentPage is zero-based, so index 0, shown as page 1, is even and loses
                // ALIGN_PARENT_RIGHT; addRule with anchor 0 removes that rule.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) fasilaButton.getLayoutParams();
                params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            }
        }

        // Each display-mode button gets its own listener with this screen and the activity.
        activity.findViewById(R.id.mode_1_portrait_zoomed).setOnClickListener(new ModeOneZoomClickListener(this, activity));
        activity.findViewById(R.id.mode_1_portrait).setOnClickListener(new ModeTwoClickListener(this, activity));
        activity.findViewById(R.id.mode_1_portrait_tab).setOnClickListener(new ModeNoRotateClickListener(this, activity));
        activity.findViewById(R.id.mode_2_land_full).setOnClickListener(new OrientationClickListener(this, activity));
        activity.findViewById(R.id.mode_2_land_full_tab).setOnClickListener(new SlideMode2ClickListener(this, activity));
        activity.findViewById(R.id.mode_3_land_float).setOnClickListener(new SlideMode3ClickListener(this, activity));
        activity.findViewById(R.id.mode_4_land_side).setOnClickListener(new BackToMainListener(this, activity));

        // Mode 1 stretches mainLayout to the parent width. Mode 4 places it left of
        // sliderContainerLayout and opens the all-side slider with the index slider as the start
        // id. Modes 2 and 3 only log.
        if (Preferences.getInstance().getMode() == 1) {
            Log.d("noortaiba", "MODE_1_PORTRAIT");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(R.id.mainLayout).getLayoutParams();
           params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            activity.findViewById(R.id.mainLayout).setLayoutParams(params);
        } else if (Preferences.getInstance().getMode() == 2) {
            Log.d("noortaiba", "MODE_2_LAND_FULL");
        } else if (Preferences.getInstance().getMode() == 3) {
            Log.d("noortaiba", "MODE_3_LAND_FLOAT");
        } else if (Preferences.getInstance().getMode() == 4) {
            Log.d("noortaiba", "MODE_4_LAND_SIDE");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) activity.findViewById(R.id.mainLayout).getLayoutParams();
            params.addRule(RelativeLayout.LEFT_OF, R.id.sliderContainerLayout);
            activity.findViewById(R.id.mainLayout).setLayoutParams(params);

            setSliderIds(R.id.menu_index_slider, -1);
            openAllSideSlider();
        }

        applyModeVisibility();



        // Restores the saved position into the panels without highlighting it on the canvas.
        setCurrentAya(Preferences.getInstance().getCurrentSura(), Preferences.getInstance().getCurrentAya(), false);

        // The snackbar must be set up before anything can call showSnackbarMessage, which uses
        // snackbarView and handler.
        initSnackbar();

        // list false leaves the top slide menu's list unrefreshed at start.
        refreshMenus(false, false);
    }

    /**
     * Tag 0 marks that no reveal is in progress, because revealView refuses to start while the tag
     * is 1. Starting GONE lets the first reveal pass revealView's visibility check.
     */
    void initSnackbar() {
        snackbarView = activity.findViewById(R.id.reveal_snackbar_player_message);

        handler = new Handler();
        hideSnackbarTask = new ScrollToCenterRunnable(this);

        snackbarView.setOnClickListener(new ToggleClickListener2(this));
        snackbarView.setTag(0);
        snackbarView.setVisibility(View.GONE);
    }

    /**
     * First every mode button is reset. When QuranConfig.loading is false, the display button and
     * every mode button except mode_3_land_float are hidden. After that, the button for the active
     * mode is hidden so only the other modes are offered. For an unknown mode the method returns
     * before that last step.
     */
    final void applyModeVisibility() {
        activity.findViewById(R.id.mode_1_portrait_tab).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mode_2_land_full_tab).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mode_3_land_float).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mode_4_land_side).setVisibility(View.GONE);

        activity.findViewById(R.id.mode_1_portrait).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mode_1_portrait_zoomed).setVisibility(View.VISIBLE);
        activity.findViewById(R.id.mode_2_land_full).setVisibility(View.VISIBLE);

        if (QuranConfig.loading) {
            activity.findViewById(R.id.mode_1_portrait_tab).setVisibility(View.GONE);
            activity.findViewById(R.id.mode_2_land_full_tab).setVisibility(View.GONE);
        } else {
            activity.findViewById(R.id.ab_display).setVisibility(View.GONE);
            activity.findViewById(R.id.mode_1_portrait_tab).setVisibility(View.GONE);
            activity.findViewById(R.id.mode_2_land_full_tab).setVisibility(View.GONE);
            activity.findViewById(R.id.mode_3_land_float).setVisibility(View.VISIBLE);
            activity.findViewById(R.id.mode_4_land_side).setVisibility(View.GONE);

            activity.findViewById(R.id.mode_1_portrait).setVisibility(View.GONE);
            activity.findViewById(R.id.mode_1_portrait_zoomed).setVisibility(View.GONE);

            activity.findViewById(R.id.mode_2_land_full).setVisibility(View.GONE);
        }


        View btnMode;

        if (Preferences.getInstance().getMode() == 1) {
            Log.d("anaatlou", "999 > MODE_1_PORTRAIT");
            // Mode 1 unzoomed hides mode_1_portrait and the portrait tab button; mode 1 zoomed
            // hides only the zoomed button.
            if (Preferences.getInstance().isZoom()) {
                btnMode = activity.findViewById(R.id.mode_1_portrait_zoomed);
            }else {
                activity.findViewById(R.id.mode_1_portrait).setVisibility(View.GONE);
                btnMode = activity.findViewById(R.id.mode_1_portrait_tab);
            }
        } else if (Preferences.getInstance().getMode() == 2) {
            Log.d("anaatlou", "999 > MODE_2_LAND_FULL");
            activity.findViewById(R.id.mode_2_land_full_tab).setVisibility(View.GONE);
            btnMode = activity.findViewById(R.id.mode_2_land_full);
        } else if (Preferences.getInstance().getMode() == 3) {
            Log.d("anaatlou", "999 > MODE_3_LAND_FLOAT");
            btnMode = activity.findViewById(R.id.mode_3_land_float);
        } else if (Preferences.getInstance().getMode() == 4) {
            Log.d("anaatlou", "999 > MODE_4_LAND_SIDE");
            btnMode = activity.findViewById(R.id.mode_4_land_side);
        } else {
            return;
        }

        btnMode.setVisibility(View.GONE);
    }

    public void showMessage(String title, String message) {
        // Always uses the big form of the status message.
        showStatusMessage(title, message, true);
    }

    public void setKeepScreenOn2(boolean on) {
        getView(R.id.mainLayout).setKeepScreenOn(on);
    }

    /**
     * Does nothing before initialize. In vi mode the orientation menu is left as it is, but the
     * info card is still updated.
     */
    public void showMainMenu() {
        if (orientationMenu != null) {

            if (!Preferences.getInstance().isViMode()) orientationMenu.toggle(true);
            updateMainInfoCard();
        }
    }

    public void setAhkamText(String ayaId, boolean show) {
        slidingMenuMainAhkam.setItemState(ayaId, show);
    }

    /**
     * The info label and the player are enabled only for mashafs in visible mode. selectReciter(0)
     * runs last and resets the player's reciter.
     */
    public void refreshMenus(boolean toggle, boolean list) {

        if ( MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf()) ) {
            mainMenu.setInfoVisible(true);
            slidingPlayer.setMenuEnabled(true);

        }else {
            mainMenu.setInfoVisible(false);
            slidingPlayer.setMenuEnabled(false);
        }

        if (slidingIndex != null) {
            slidingIndex.syncWheels(toggle);
        }
        if (slidingMenuMashaf != null) {
            slidingMenuMashaf.selectSavedSura();
        }

        // The remaining panels refresh unconditionally and need initialize to have created them;
        // selectReciter(0) runs last.
        sideMenu.release();
        if (list) slidingMenuF.refresh();
        slidingMenuAhkam.updateBodyVisibility();
        slidingFasila.refreshHistoryView();
        slidingMenuMainAhkam.refresh();
        slidingAllSideMenu.refreshList();

        selectReciter(0);

    }


    public void updateMainInfoCard() {
        Log.d("emosshaf_flood", "updateMainInfoCard");
        // The page is stored zero-based and shown one-based. With two columns the card shows a
        // pair: index 9 gives visiblePage 10 and the text "9-10".
        int currentPage = Preferences.getInstance().getCurrentPage() + 1;
        int visiblePage = currentPage;
        String pageNo = String.valueOf(currentPage);

        if (mashafMapController.columnCount == 2)
            pageNo = String.valueOf(visiblePage - 1) + "-" + String.valueOf(visiblePage);

        if (MashafMapController.isVisibleMode(Preferences.getInstance().getCurrentMashaf())) {
            ArrayList<Integer> crntSuras = QuranRepository.getInstance().getPageSuras(visiblePage);
            if (mashafMapController.columnCount == 2) {
                // Suras of the left page are appended only if missing, then the merged list is
                // sorted, so suras 2 and 3 on page 10 plus 2 on page 9 give [2, 3].
                ArrayList<Integer> prvSuras = QuranRepository.getInstance().getPageSuras(visiblePage - 1);

                for (Integer sura : prvSuras) {
                    if (!crntSuras.contains(sura)) crntSuras.add(sura);
                }

            }
            Collections.sort(crntSuras);

            String suraNames = "";
            for (Integer sura : crntSuras) {
                String suraName = QuranRepository.getInstance().getSurah(sura).getSurahName();

                suraNames = suraNames + suraName + ", ";
            }


            // Cuts the final ", " added in the loop; an empty sura list would make substring
            // throw.
            suraNames = suraNames.substring(0, suraNames.length() - 2);


            TextView infoA = (TextView) activity.findViewById(R.id.main_info_a);
            infoA.setText(suraNames + ", " + resources.getString(R.string.menu_index_juz) + " " + QuranRepository.getInstance().getJuzOfPage(visiblePage));
            activity.findViewById(R.id.main_info_a).setVisibility(View.VISIBLE);



        } else {
            // make invisible
            activity.findViewById(R.id.main_info_a).setVisibility(View.GONE);
        }

        TextView infoB = (TextView) activity.findViewById(R.id.main_info_b);
        infoB.setText(resources.getString(R.string.menu_index_safha) + " " + pageNo);


        Fasila lastFasila = Fasila.getLatest();
        // The button is marked only when the latest Fasila exists and its page equals the current
        // one-based page.
        if (lastFasila == null || lastFasila.page != Preferences.getInstance().getCurrentPage() + 1)
        {
            Log.d("emosshaf_flood", "MARKED false");
            fasilaButton.setMarked(false);
            return;
        }
        Log.d("emosshaf_flood", "MARKED true");
        fasilaButton.setMarked(true);


    }

    /**
     * Show collection of slider menus at once.
     */
        public void showMainMenus(boolean visible) {
        // Vi mode leaves every menu as it is.
        if (Preferences.getInstance().isViMode()) {
            return;
        }
        slidingPlayer.setShown(visible);
        sideMenu.showMenu(visible);
        // The top bar scroll setting decides whether the top slide menu or the action bar follows
        // the visible flag. The main ahkam menu is hidden either way.
        if (Preferences.getInstance().isTopBarModeScroll()) slidingMenuF.showMenu(visible);
        else {
            Log.d("MAINACT", "2.showMainMenus > showMenu");
            mainMenu.showMenu(visible);
        }
        Log.d("noortaiba", "showMainMenus > " + visible);

        if (slidingMenuMainAhkam != null && slidingMenuMainAhkam.menuShown) slidingMenuMainAhkam.showMenu(false);
    }

    /**
     * Close any list of open menu, except menu with a give id.
     *
     * @param idToKeep Identifier of the menu to keep open.
     */
        public void closeOtherMenus(int idToKeep) {
        Log.d("noortaiba", "closeOtherMenus " + resources.getResourceEntryName(idToKeep));

        // Each is*Shown call here is made for its closing side effect and its result is ignored.
        if (idToKeep != R.id.menu_tafasir_slider) isTafsirMenuShown();
        if (idToKeep != R.id.menu_search_slider) isSearchShown();
        if (idToKeep != R.id.menu_settings_slider) isSettingsShown();
        if (idToKeep != R.id.menu_theme_settings_slider) isThemeSettingsShown();
        if (idToKeep != R.id.menu_all_top_slider) isAllTopShown();
        if (idToKeep != R.id.menu_all_side_slider) isAllSideShown();
        if (idToKeep != R.id.menu_index_slider) isIndexShown();
        if (idToKeep != R.id.menu_mashaf_slider) isMashafListShown();
        if (idToKeep != R.id.menu_center_slider) isCenterShown();
        if (idToKeep != R.id.menu_vc_slider)
            isVcMenuShown();
        if (idToKeep != R.id.menu_ahkam_slider) isAhkamShown();
        if (idToKeep != R.id.menu_dl_slider) isDownloadShown();
        if (idToKeep != R.id.menu_help_slider) isHelpShown();
        if (idToKeep != R.id.menu_fasila_slider) isFasilaShown();
        if (idToKeep != R.id.menu_hifd_slider) isHifdShown();
        if (idToKeep != R.id.menu_hifd_list_slider) isHifdListShown();
        if (idToKeep != R.id.menu_share_slider) isShareShown();
        if (idToKeep != R.id.menu_favorit_slider) isFavoritShown();
        if (idToKeep != R.id.menu_tarajim_slider) isTarajimShown();
        if (idToKeep != R.id.menu_feedback_slider) isFeedbackShown();
        if (idToKeep != R.id.menu_about_slider) isAboutShown();
        if (idToKeep != R.id.menu_dlaudio_slider) isDlAudioShown();
        if (idToKeep != R.id.menu_list_slider) isFirstListShown();
        if (idToKeep != R.id.menu_list_slider_b) isSecondListShown();

        // When the player is not the one kept: mode 4 closes the player panel unless the index
        // slider is kept. Other modes close it and also hide the footer, action bar, main ahkam
        // menu, and the top slide menu unless that is kept.
        if (idToKeep != R.id.menu_player_slider) {

            if (Preferences.getInstance().getMode() == 4) {
                if (idToKeep != R.id.menu_index_slider) isPlayerShown();
            }else {
                isPlayerShown();

                slidingPlayer.setShown(false);
                sideMenu.showMenu(false);

                Log.d("MAINACT", "7.closeOtherMenus > showMenu");
                mainMenu.showMenu(false);
                if (idToKeep != R.id.menu_all_top_slider) slidingMenuF.showMenu(false);

                if ( slidingMenuMainAhkam != null && slidingMenuMainAhkam.menuShown ) slidingMenuMainAhkam.showMenu(false);
            }

        } else {

            // Keeping the player instead closes the top and VC menus and the orientation menu, and
            // hides both bars.
            AppUtils.logCallStack();

            getInstance().isAllTopShown();
            getInstance().isVcMenuShown();
            getInstance().hideOrientationMenu();
            Log.d("MAINACT", "8.closeOtherMenus > showMenu");
            getInstance().mainMenu.showMenu(false);
            getInstance().slidingMenuF.showMenu(false);
        }
    }

    public void setHifdPlayback(int fromSura, int fromAya, int toSura, int toAya) {
        // The leading true and the range go to the hifd menu's selectHifd.
        hifdMenu.selectHifd(true, fromSura, fromAya, toSura, toAya);
    }

    public void openFasilaSlider() {
        slidingFasila.applyPosition();
    }

    public void setSideMenuVisible(boolean newValue) {
        if (sideMenu != null) sideMenu.setMenuVisible(newValue);
    }

    /**
     * Nothing to do when the popup is already GONE.
     */
    final void hideLangsPopup() {
        if (popupLangsLayout.getVisibility() == View.GONE)
            return;
        // get the center for the clipping circle
        try {
            // cx is the popup's left plus the centre of its pointer, and cy 0 is the top edge.
            // With left 40 and a pointer spanning 100 to 140, cx is 160.
            int cx = popupLangsLayout.getLeft() + (popupLangsLayout.findViewById(R.id.main_langsbox_pointer).getLeft() + popupLangsLayout.findViewById(R.id.main_langsbox_pointer).getRight()) / 2;
            int cy = 0;

            // get the start radius for the clipping circle
            float finalRadius = (float) Math.hypot(
                    Math.max(cx, popupLangsLayout.getWidth() - cx),
                    Math.max(cy, popupLangsLayout.getHeight() - cy));

            // The radius reaches the farthest corner, so the shrinking circle starts by covering
            // the whole popup: width 300, height 200 and cx 160 give hypot(160, 200), about 256.
            // No new animator is made while one is running.
            if (langsAnimator == null || !langsAnimator.isRunning()) {
                // create the animator for this view (the end radius is zero)
                langsAnimator =
                        android.view.ViewAnimationUtils.createCircularReveal(popupLangsLayout, cx, cy, finalRadius, 0);
                langsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                langsAnimator.setDuration(300);

                popupLangsLayout.setVisibility(View.VISIBLE);
                langsAnimator.start();

                // The listener is added after start and still receives the end of this animation.
                langsAnimator.addListener(new MainAnimatorListener(this));
            }
        } catch (Exception e) {
            // Any exception from the lookups or the reveal is logged and the popup is left as it
            // was.
            Log.d("noortaiba", "error = " + e);
        }
    }

    /**
     * Closes the modes popup first, so at most one popup is revealed at a time. It also closes the
     * player panel and the mini menu before the reveal.
     */
    public void showLangsPopup() {
        hideModesPopup();
        if (popupLangsLayout.getVisibility() == View.VISIBLE)
            return;
        isPlayerShown();
        Log.d("mainact", "showPopupMode > mashafMap.hideMiniMenuParent");
        mashafMapController.hideMiniMenu();
        popupLangsLayout.bringToFront();
        try {
            // show the popup using a clipping circle animation

            popupLangsLayout.measure(0, 0);
            // get the center for the clipping circle
            int cx = (int) popupLangsLayout.getX() + (popupLangsLayout.findViewById(R.id.main_langsbox_pointer).getLeft() + popupLangsLayout.findViewById(R.id.main_langsbox_pointer).getRight()) / 2;
            // measure(0, 0) passes UNSPECIFIED for both dimensions, giving the popup's natural
            // size, which the radius uses because a GONE view may not have been laid out yet.
            int cy = 0;

            // get the final radius for the clipping circle
            float finalRadius = (float) Math.hypot(
                    Math.max(cx, popupLangsLayout.getMeasuredWidth() - cx),
                    Math.max(cy, popupLangsLayout.getMeasuredHeight() - cy));

            if (langsAnimator == null || !langsAnimator.isRunning()) {
                // create the animator for this view (the start radius is zero)
                langsAnimator =
                        android.view.ViewAnimationUtils.createCircularReveal(popupLangsLayout, cx, cy, 0, finalRadius);
                langsAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                langsAnimator.setDuration(300);


                popupLangsLayout.setVisibility(View.VISIBLE);

                langsAnimator.start();

            }
        } catch (Exception e) {
            Log.d("noortaiba", "error = " + e);
        }
    }

    /**
     * Same scheme as hideLangsPopup, using player_displaybox_pointer and modesAnimator.
     */
    final void hideModesPopup() {
        if (popupModesLayout.getVisibility() == View.GONE)
            return;
        // get the center for the clipping circle
        try {
            int cx = popupModesLayout.getLeft() + (popupModesLayout.findViewById(R.id.player_displaybox_pointer).getLeft() + popupModesLayout.findViewById(R.id.player_displaybox_pointer).getRight()) / 2;
            int cy = 0;

            // get the start radius for the clipping circle
            float finalRadius = (float) Math.hypot(
                    Math.max(cx, popupModesLayout.getWidth() - cx),
                    Math.max(cy, popupModesLayout.getHeight() - cy));

            if (modesAnimator == null || !modesAnimator.isRunning()) {
                // create the animator for this view (the end radius is zero)
                modesAnimator =
                        android.view.ViewAnimationUtils.createCircularReveal(popupModesLayout, cx, cy, finalRadius, 0);
                modesAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                modesAnimator.setDuration(300);

                popupModesLayout.setVisibility(View.VISIBLE);
                modesAnimator.start();

                modesAnimator.addListener(new HideOnAnimationEndListener2(this));
            }
        } catch (Exception e) {
            Log.d("noortaiba", "error = " + e);
        }
    }

    /**
     * Mirrors showLangsPopup for the display-mode popup and closes the languages popup first.
     */
    public void showModesPopup() {
        hideLangsPopup();
        if (popupModesLayout.getVisibility() == View.VISIBLE)
            return;
        isPlayerShown();
        Log.d("mainact", "showPopupMode > mashafMap.hideMiniMenuParent");
        mashafMapController.hideMiniMenu();
        popupModesLayout.bringToFront();
        try {
            // show the popup using a clipping circle animation

            popupModesLayout.measure(0, 0);
            // get the center for the clipping circle
            int cx = (int) popupModesLayout.getX() + (popupModesLayout.findViewById(R.id.player_displaybox_pointer).getLeft() + popupModesLayout.findViewById(R.id.player_displaybox_pointer).getRight()) / 2;
            int cy = 0;

            // get the final radius for the clipping circle
            float finalRadius = (float) Math.hypot(
                    Math.max(cx, popupModesLayout.getMeasuredWidth() - cx),
                    Math.max(cy, popupModesLayout.getMeasuredHeight() - cy));

            if (modesAnimator == null || !modesAnimator.isRunning()) {
                // create the animator for this view (the start radius is zero)
                modesAnimator =
                        android.view.ViewAnimationUtils.createCircularReveal(popupModesLayout, cx, cy, 0, finalRadius);
                modesAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
                modesAnimator.setDuration(300);


                popupModesLayout.setVisibility(View.VISIBLE);

                modesAnimator.start();

            }
        } catch (Exception e) {
            Log.d("noortaiba", "error = " + e);
        }
    }

    /** Helper method for creating a circular reveal or hide animation*/
    void revealView(View view, int cx, int cy, boolean show) {
        Log.d("noortaiba", "revealView > x=" + cx + " > y=" + cy);
        // Returns when the view is already in the target state: visible for a show, GONE for a
        // hide.
        if ((show && view.getVisibility() == View.VISIBLE) || (!show && view.getVisibility() == View.GONE))
            return;
        try {

            // radius of the clipping circle covering the whole view
            float startRadius = (float) Math.hypot(
                    Math.max(cx, view.getMeasuredWidth() - cx),
                    Math.max(cy, view.getMeasuredHeight() - cy));
            float finalRadius = 0;
            if (show) {
                finalRadius = startRadius;
                startRadius = 0;
            }

            // Tag 1 marks a reveal in progress, so a second call returns until
            // VisibilityAnimatorListener, given the view and the show flag, handles the end.
            if (view.getTag() != null && (int)view.getTag() == 1)
                return;
            view.setTag(1);
            Animator anim =
                    android.view.ViewAnimationUtils.createCircularReveal(view, cx, cy, startRadius, finalRadius);
            anim.setInterpolator(new AccelerateDecelerateInterpolator());
            anim.setDuration(200);
            // The view is made visible even for a hide, so the shrinking circle has something to
            // clip.
            view.setVisibility(View.VISIBLE);
            anim.start();
            anim.addListener(new VisibilityAnimatorListener(this, view, show));
        } catch (Exception e) {
            Log.d("noortaiba", "error revealView = " + e);
        }
    }

    /**
     * val indexes QuranConfig.languages, and column 1 of that row becomes the Locale's language.
     * The index is stored in preferences, and a fresh Configuration carrying only that locale goes
     * straight to the activity's onConfigurationChanged.
     */
    final void setLanguage(int val) {
        Locale myLocale = new Locale(QuranConfig.languages[val][1]);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        Locale.setDefault(myLocale);
        Preferences.getInstance().setCurrentLanguage(val);
        activity.onConfigurationChanged(config);
    }


    /**
     * Callable from any thread: the dialog work is posted through runOnUiThread.
     */
    public void showStatusMessage(String message1, String message2, boolean big) {
        activity.runOnUiThread(new HelpDialogRunnable(this, big, message1, message2));
    }

    public void showMessageAt(String title, String message, int surah, int ayah) {
        activity.runOnUiThread(new HelpDialog(this, title, message, surah, ayah));
    }

    /**
     * Confirmation uses the hifd menu's cancel dialog with the given buttons.
     */
    public void showConfirmDialog(DialogInterface.OnClickListener positive, DialogInterface.OnClickListener negative) {
        hifdMenu.showCancelDialog(positive, negative);
    }

    /**
     * Unlike the is*Shown methods, this only reads the shown flags and closes nothing.
     * slidingMenuMainAhkam must exist.
     */
    public Boolean isAnyMenuShown() {
        Log.d("noortaiba", "isMenuShown > " + slidingMenuMainAhkam.menuShown);
        return sideMenu.menuShown || slidingMenuF.menuShown || slidingMenuMainAhkam.menuShown || mainMenu.menuShown;
    }
}
